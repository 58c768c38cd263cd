/*
 * Lists the possible outcomes of an email registration check, each one a single stateless object.
 */
package screens.view.checkRegister

sealed class CheckRegisterUIState {
    object NotExist : CheckRegisterUIState()
    object IsRegistered : CheckRegisterUIState()
    object Create : CheckRegisterUIState()
    object IsNotConfirmed : CheckRegisterUIState()
    object NotValid : CheckRegisterUIState()
}
