// Android build steps that Maven lacks, run by gmavenplus in the initialize phase:
// 1. each AAR dependency is unpacked under target/aar and its classes.jar (and libs/*.jar) take its
//    place on the compile and test class paths;
// 2. Debian's aapt links src/main/res with the AARs' resources and src/main/assets, writes R.java for the app and for
//    each library package, and packages the resources that Robolectric reads (test_config.properties).
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

def target = new File(project.build.directory)
def aarDir = new File(target, 'aar')
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.language = 'java'

def packages = []
def resDirs = []
def extra = []
project.artifacts.each { artifact ->
    if (artifact.type != 'aar') return
    def dir = new File(aarDir, "${artifact.groupId}-${artifact.artifactId}")
    if (!dir.exists()) {
        new ZipFile(artifact.file).withCloseable { zip ->
            zip.entries().findAll { !it.directory }.each { entry ->
                def out = new File(dir, entry.name)
                out.parentFile.mkdirs()
                out.bytes = zip.getInputStream(entry).bytes
            }
        }
        // Debian's aapt (v1) reads neither aapt2's <id name="x"/> shorthand nor what its framework
        // (API 29) lacks: android:lStar and the resources of API 30 and later.
        new File(dir, 'res').listFiles()?.findAll { it.name =~ /-v(3\d|[4-9]\d)\b/ }*.deleteDir()
        if (new File(dir, 'res').exists()) new File(dir, 'res').eachFileRecurse { f ->
            if (!f.name.endsWith('.xml')) return
            def text = f.text
            def fixed = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item name="$1" type="id"/>')
                .replaceAll(/\s*<attr name="android:lStar"\s*\/>/, '')
                .replaceAll(/\s+android:lStar="[^"]*"/, '')
            if (fixed != text) f.text = fixed
        }
    }
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) new ZipOutputStream(new FileOutputStream(classes)).close()
    artifact.file = classes
    artifact.artifactHandler = jarHandler
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { jar ->
        def lib = new DefaultArtifact(artifact.groupId, "${artifact.artifactId}-${jar.name - '.jar'}",
            artifact.version, artifact.scope, 'jar', null, jarHandler)
        lib.file = jar
        extra << lib
    }
    def res = new File(dir, 'res')
    if (res.exists() && res.list().length > 0) {
        resDirs << res
        packages << (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
    }
}
def all = new LinkedHashSet(project.artifacts)
all.addAll(extra)
project.artifacts = all

def generated = new File(target, 'generated-sources/aapt')
def apk = new File(target, 'aapt/resources.ap_')
generated.mkdirs()
apk.parentFile.mkdirs()
def manifest = new File(project.basedir, 'src/main/AndroidManifest.xml')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', project.properties['android.framework'],
           '-J', generated.path, '-F', apk.path, '-A', new File(project.basedir, 'src/main/assets').path,
           '--extra-packages', packages.unique().join(':'),
           '-S', new File(project.basedir, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessErrorStream(err)
proc.inputStream.text
if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed:\n$err")
project.addCompileSourceRoot(generated.path)

def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=${manifest.path}
android_resource_apk=${apk.path}
android_custom_package=org.dustcorps.melrefen
android_merged_assets=${new File(project.basedir, 'src/main/assets').path}
"""
