package components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.vectorResource
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random
import melrefen.composeapp.generated.resources.Res
import melrefen.composeapp.generated.resources.ic_power_icon
import screens.theme.black
import screens.theme.silver
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Draws a radar animation of size radarSize for the given connection state, then the round power
 * button, a blurred glow and the icon on top of it. While Connecting it loops a two-second sweep
 * of random dots. Connected takes one of those dots, moves it to the center and grows it, then
 * plays three pulses. When the state is Connected, the button's fill, shadow and glow turn
 * transparent, so only the icon stays visible over the grown dot. All animations read the same
 * color.
 */
@Composable
fun VpnPowerButton(
    color: Color,
    iconColor: Color, // цвет иконки
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    shadowSize: Dp,
    pressedShadowSize: Dp,
    radarSize: Dp = 300.dp,
    buttonSize: Dp = 150.dp,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    state: ConnectionState = ConnectionState.Disconnected
) {
    val density = LocalDensity.current
    // radarSize is converted to pixels and halved. For example, 300.dp at density 2 gives 600px,
    // so maxRadius is 300px and the center is (300, 300) in the radar canvas, whose origin is its
    // top-left corner.
    val maxRadius = with(density) { radarSize.toPx() } / 2f

    val center = Offset(maxRadius, maxRadius)
    // Dots are written by the Connecting loop and read again by the Connected effect, so the dot
    // that gets picked comes from the last Connecting cycle.
    var dots by remember { mutableStateOf<List<Offset>>(emptyList()) }
    var cycle by remember { mutableStateOf(0) }
    var progress by remember { mutableStateOf(0f) }
    var progressCircle by remember { mutableStateOf(0f) }
    var progressCircleFade by remember { mutableStateOf(0f) }
    // For a 300px radius, the diagonal is about 424.3px. Dots lie at most maxRadius from the
    // center, so a dot's appear time never reaches maxDotDelay.
    val diagonal = hypot(center.x, center.y)
    var selectedDot by remember { mutableStateOf<Offset?>(null) }

    val isPressed by interactionSource.collectIsPressedAsState()
    // The interactionSource is shared with clickable below, so a press moves the outer shadow
    // between shadowSize and pressedShadowSize over 300 ms.
    val animatedShadow by animateDpAsState(
        targetValue = if (isPressed) pressedShadowSize else shadowSize,
        animationSpec = tween(300)
    )
    val ringProgress by remember { mutableStateOf(0f) }
    val ringFade by remember { mutableStateOf(0f) }
    var pulseTries by remember(state) { mutableStateOf(0f) }
    // These are not keyed by state and keep their last values, which is why each pulse snaps them
    // back before it animates.
    val pulseProgress = remember { Animatable(0f) }
    val pulseAlpha = remember { Animatable(1f) }

    when (state) {
        ConnectionState.Connecting -> {
            val maxDotDelay = 500L
            val totalDuration = 2000L
            val fadeInDuration = 300L

            // The effect is keyed on cycle, so bumping cycle at the end of a sweep starts a fresh
            // effect with new dots. Leaving Connecting removes this effect from the composition,
            // which cancels the frame loop.
            LaunchedEffect(cycle) {
                // Генерируем точки внутри радиуса
                val dotCount = Random.nextInt(10, 20)
                dots = List(dotCount) {
                    // Taking the square root of a uniform value spreads the dots evenly over the
                    // disc's area instead of crowding them at the center. A draw of 0.25 gives a
                    // distance of 0.5 × maxRadius.
                    val distance = sqrt(Random.nextFloat()) * maxRadius
                    val angle = Random.nextFloat() * (2 * PI).toFloat()
                    Offset(center.x + cos(angle) * distance, center.y + distance * sin(angle))
                }

                progress = 0f
                progressCircle = 0f
                progressCircleFade = 0f

                // Timing comes from frame timestamps, not from wall-clock delays. Each loop
                // iteration suspends until the next frame, so the three progress values update
                // once per frame.
                val startTime = withFrameNanos { it }
                while (true) {
                    val elapsedNanos = withFrameNanos { it } - startTime
                    val elapsedMs = elapsedNanos / 1_000_000L
                    progress = (elapsedMs.toFloat() / totalDuration).coerceIn(0f, 1f)
                    // Dividing nanoseconds by 250_000 counts quarter-milliseconds, so the ring
                    // reaches full size after 500 ms. The fade below uses half-milliseconds and
                    // reaches full transparency at 1000 ms. After that the ring stays invisible
                    // until the cycle restarts.
                    progressCircle = ((elapsedNanos / 250_000L).toFloat() / totalDuration).coerceIn(0f, 1f)
                    progressCircleFade = ((elapsedNanos / 500_000L).toFloat() / totalDuration).coerceIn(0f, 1f)
                    if (elapsedMs >= totalDuration) {
                        // Новый цикл перезапускает эффект с новыми точками
                        cycle++
                        break
                    }
                }
            }

            Box(
                modifier = Modifier.size(radarSize),
                contentAlignment = Alignment.TopStart
            ) {
                // Круговая рамка
                Canvas(modifier = Modifier.fillMaxSize()) {
                    // The ring's radius is progressCircle times half the canvas's smaller side, so
                    // it grows from 0 to the radar's edge while its alpha drops.
                    drawCircle(
                        color = color,
                        radius = progressCircle * (size.minDimension / 2),
                        alpha = 1f - progressCircleFade,
                        style = Stroke(width = 2.dp.toPx())
                    )
                }

                // Точки: появляются по мере удаления от центра, затем гаснут
                Canvas(modifier = Modifier.fillMaxSize()) {
                    dots.forEach { dot ->
                        val appearTime = hypot(dot.x - center.x, dot.y - center.y) / diagonal * maxDotDelay
                        val elapsed = progress * totalDuration
                        // Each dot's alpha has three phases: 0 before its appear time, a linear
                        // fade-in over 300 ms, then a linear fade-out that ends at 2000 ms. For
                        // the 354 ms dot, fadeInEnd is 654 ms and the fade-out lasts 1346 ms. At
                        // 1000 ms its alpha is 1 − 346 / 1346 ≈ 0.74.
                        val alpha = if (elapsed < appearTime) {
                            0f
                        } else {
                            val fadeInEnd = appearTime + fadeInDuration
                            if (elapsed < fadeInEnd) {
                                (elapsed - appearTime) / fadeInDuration
                            } else {
                                val fadeOutDuration = totalDuration - fadeInEnd
                                // This guard avoids dividing by zero or a negative length when
                                // fadeInEnd reaches the end of the cycle.
                                if (fadeOutDuration <= 0f) 0f else 1f - (elapsed - fadeInEnd) / fadeOutDuration
                            }
                        }
                        drawCircle(
                            color = color,
                            radius = 5f,
                            center = dot,
                            alpha = alpha.coerceIn(0f, 1f)
                        )
                    }
                }

            }
        }

        ConnectionState.Connected -> {
            LaunchedEffect(state) {
                // If Connected arrives with no dots recorded, a random point is drawn in the same
                // way as the Connecting dots. This keeps selectedDot from staying null.
                selectedDot = if (dots.isNotEmpty()) {
                    dots.random()
                } else {
                    val distance = sqrt(Random.nextFloat()) * maxRadius
                    val angle = Random.nextFloat() * (2 * PI).toFloat()
                    Offset(center.x + cos(angle) * distance, center.y + distance * sin(angle))
                }
            }
            // This is the final radius of the grown dot: one third of radarSize, so 100.dp, or
            // 200px at density 2 for a 300.dp radar.
            val targetSizePx = with(density) { (radarSize / 3f).toPx() }
            // The initial value only matters until the effect below snaps the Animatable to the
            // selected dot.
            val animatedPosition = remember { Animatable(selectedDot ?: center, Offset.VectorConverter) }
            val animatedRadius = remember { Animatable(5f) }

            // This does nothing while selectedDot is null. Once it is set, the dot is snapped to
            // its start values and then moved to the center and grown at the same time.
            // coroutineScope waits until both animations finish.
            LaunchedEffect(selectedDot) {
                selectedDot?.let { dot ->
                    animatedPosition.snapTo(dot)
                    animatedRadius.snapTo(5f)
                    coroutineScope {
                        launch { animatedPosition.animateTo(center) }
                        launch { animatedRadius.animateTo(targetSizePx) }
                    }
                }
            }

            // Each run bumps pulseTries after the pulse finishes, which changes the key and
            // restarts the effect. Pulses play only while the value is 0, 1 or 2, so three times;
            // pulseTries is remembered per state, so each new connection starts again from 0.
            LaunchedEffect(pulseTries) {
                if (pulseTries <= 2f) {
                    // Snapping first makes every pulse start as a zero-radius, fully opaque ring,
                    // whatever the previous pulse left behind.
                    pulseProgress.snapTo(0f)
                    pulseAlpha.snapTo(1f)
                    coroutineScope {
                        launch { pulseProgress.animateTo(1f) }
                        launch { pulseAlpha.animateTo(0f) }
                    }
                }
                pulseTries += 1f
            }

            Box(
                modifier = Modifier.size(radarSize),
                contentAlignment = Alignment.TopStart
            ) {
                Canvas(modifier = Modifier.fillMaxSize()) {
                    if (selectedDot != null) {
                        // The order of drawing sets the layering: the filled dot first, then the
                        // two outline rings, which share the dot's moving center.
                        drawCircle(
                            color = color,
                            radius = animatedRadius.value,
                            center = animatedPosition.value
                        )
                        drawCircle(
                            color = color,
                            radius = ringProgress * 15f,
                            center = animatedPosition.value,
                            alpha = 1f - ringFade,
                            style = Stroke(width = 2.dp.toPx())
                        )
                        // A pulse ring grows from radius 0 to 15.dp while its alpha goes from 1 to
                        // 0.
                        val pulseMaxRadius = with(density) { 15.dp.toPx() }
                        drawCircle(
                            color = color,
                            radius = pulseProgress.value * pulseMaxRadius,
                            center = animatedPosition.value,
                            alpha = pulseAlpha.value,
                            style = Stroke(width = 2.dp.toPx())
                        )
                    }
                }
            }
        }

        else -> {
            // Other states still take up radarSize, so the button's placement does not depend on
            // whether a radar is drawn.
            Box(
                modifier = Modifier.size(radarSize),
                contentAlignment = Alignment.TopStart
            ) {}
        }
    }

    // The shadow modifier comes before clip, and clip only applies to the modifiers after it, so
    // the outer shadow is not cut to the circle. The pressed 4.dp outline comes after clip and is
    // cut to the circle.
    Box(
        modifier = modifier
            .size(buttonSize)
            .pointerHoverIcon(PointerIcon.Hand)
            .drawOutlineCircularShadowGradient(
                if (state == ConnectionState.Connected) Color.Transparent else color.copy(alpha = 0.2f),
                animatedShadow
            )
            .clip(CircleShape)
            .background(if (state == ConnectionState.Connected) Color.Transparent else color)
            .then(
                if (isPressed) {
                    Modifier.drawOutlineCircularShadowGradient(
                        if (state == ConnectionState.Connected) Color.Transparent else color,
                        4.dp
                    )
                } else {
                    Modifier
                }
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center,
    ) {}
    // The canvas is 40.dp larger than the button so the 10.dp blur has room to spread. The circle
    // is buttonSize / 2 plus 5px, which gives a soft glow slightly wider than the button.
    Canvas(
        modifier = modifier
            .size(buttonSize + 40.dp)
            .blur(10.dp)
    ) {
        drawCircle(
            color = if (state == ConnectionState.Connected) Color.Transparent else color,
            radius = buttonSize.toPx() / 2f + 5f
        )
    }
    // The icon is half the button's size; a 150.dp button gets a 75.dp icon.
    Icon(
        imageVector = vectorResource(Res.drawable.ic_power_icon),
        contentDescription = "VPN Power Button",
        modifier = Modifier.size(buttonSize - buttonSize / 2f),
        tint = iconColor
    )
}

/**
 * Draws the power button with five rings around it, plus a filled wedge in the top quarter of each
 * ring. The rings animate by connection state. Connecting makes them pulse in a staggered loop.
 * Connected settles them at full size, outermost first. Disconnected shrinks them to nothing,
 * innermost first. A silver clickable disc, a blurred black outline and the icon are drawn over
 * the rings.
 */
@Composable
fun VpnPowerButton2(
    color: Color,      // основной цвет
    iconColor: Color, // цвет иконки
    icon: ImageVector = vectorResource(Res.drawable.ic_power_icon),
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    size: Dp = 150.dp,
    scale: Float = 1f,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    connectionState: ConnectionState = ConnectionState.Connected,
) {
    // Each ring sits 12.5 × scale pixels further out than the one before and is 0.04 less opaque.
    // At scale 1 the outermost ring is 62.5px beyond the button's edge, with alpha 0.04.
    val circles = listOf(
        CircleData(12.5f * scale, 0.2f),
        CircleData(25.0f * scale, 0.16f),
        CircleData(37.5f * scale, 0.12f),
        CircleData(50.0f * scale, 0.08f),
        CircleData(62.5f * scale, 0.04f)
    )
// Массивы анимации
    val circleScales = remember { List(circles.size) { Animatable(1f) } }
    // In Compose, angles run clockwise from three o'clock, so a start of 225° and a sweep of 90°
    // cover the top quarter, from 225° to 315°.
    val arcStartAnims = remember { List(circles.size) { Animatable(225f) } }
    val arcSweepAnims = remember { List(circles.size) { Animatable(90f) } }
    val arcScales = remember { List(circles.size) { Animatable(1f) } }

    // One pulse lasts 600 ms up, 600 ms down and a 200 ms pause, so each ring repeats every 1400
    // ms. Ring starts are 200 ms apart, so ring 4 starts 800 ms after ring 0.
    val delayBetweenElements = 200L
    val pulseTarget = 1.03f
    val pulseDuration = 600
    val pauseBetweenPulses = 200L

    // The loops run in child coroutines of this effect. When connectionState changes, they are
    // cancelled before the new branch starts.
    LaunchedEffect(connectionState) {
        if (connectionState == ConnectionState.Connecting) {
            circles.forEachIndexed { index, _ ->
                launch {
                    delay(delayBetweenElements * index)
                    while (true) {
                        circleScales[index].animateTo(pulseTarget, tween(pulseDuration))
                        circleScales[index].animateTo(1f, tween(pulseDuration))
                        delay(pauseBetweenPulses)
                    }
                }
            }
            circles.forEachIndexed { index, _ ->
                launch {
                    delay(delayBetweenElements * index)
                    while (true) {
                        arcStartAnims[index].snapTo(225f)
                        arcSweepAnims[index].snapTo(90f)
                        arcScales[index].animateTo(pulseTarget, tween(pulseDuration))
                        arcScales[index].animateTo(1f, tween(pulseDuration))
                        delay(pauseBetweenPulses)
                    }
                }
            }
        } else if (connectionState == ConnectionState.Connected) {
            circles.forEachIndexed { index, _ ->
                // Круги появляются начиная с внешнего
                val reverseIndex = circles.lastIndex - index
                launch {
                    delay(delayBetweenElements * reverseIndex)
                    circleScales[index].animateTo(1f, tween(pulseDuration))
                }
            }
            circles.forEachIndexed { index, _ ->
                launch {
                    // These three animations run one after another in a single coroutine. Arcs are
                    // not staggered, unlike the rings.
                    arcScales[index].animateTo(1f, tween(pulseDuration))
                    arcStartAnims[index].animateTo(225f, tween(pulseDuration))
                    arcSweepAnims[index].animateTo(90f, tween(pulseDuration))
                }
            }
        } else if (connectionState == ConnectionState.Disconnected) {
            circles.forEachIndexed { index, _ ->
                launch {
                    delay(delayBetweenElements * index)
                    // Rings shrink from the innermost outward, each 200 ms after the previous one.
                    // A scale of 0 hides the ring completely.
                    circleScales[index].animateTo(0f, tween(pulseDuration))
                }
            }
            circles.forEachIndexed { index, _ ->
                launch {
                    arcScales[index].animateTo(0f, tween(pulseDuration))
                    arcStartAnims[index].animateTo(225f, tween(pulseDuration))
                    arcSweepAnims[index].animateTo(90f, tween(pulseDuration))
                }
            }
        } else {
            // Прочие состояния: возвращаем анимации в исходное положение
            circles.forEachIndexed { index, _ ->
                circleScales[index].snapTo(1f)
                arcScales[index].snapTo(1f)
                arcStartAnims[index].snapTo(225f)
                arcSweepAnims[index].snapTo(90f)
            }
        }
    }
    Canvas(
        modifier = modifier.size(40.dp + size)
    ) {
        // Locals take priority over the draw scope's members, so size here is the Dp parameter.
        // The canvas's own Size is reached through this.size.
        val outerRadius = size.toPx() / 2f
        val center = Offset(this.size.width / 2f, this.size.height / 2f)

        circles.forEachIndexed { index, circle ->
            val circleColor = color.copy(alpha = circle.alpha)
            // Offsets are added as raw pixels, not dp. With a 150.dp button at density 2,
            // outerRadius is 150px and the radius runs from 162.5px for ring 0 to 212.5px for ring
            // 4.
            val radius = outerRadius + circle.offset

            val scaleEnter = circleScales[index].value

            drawCircle(
                color = circleColor,
                radius = scaleEnter * radius,
                center = center
            )

            // The wedge has its own scale, so it can pulse separately from the ring behind it. Its
            // bounding square is centered on the same point.
            val arcRadius = (outerRadius + circle.offset) * arcScales[index].value
            val topLeft = Offset(center.x - arcRadius, center.y - arcRadius)
            val arcDiameter = arcRadius * 2
            // With useCenter and Fill, the arc is drawn as a filled pie slice, not just a curved
            // line.
            drawArc(
                color = color.copy(alpha = circle.alpha),
                startAngle = arcStartAnims[index].value,
                sweepAngle = arcSweepAnims[index].value,
                useCenter = true,
                topLeft = topLeft,
                size = Size(arcDiameter, arcDiameter),
                style = Fill
            )
        }
    }
    // The disc stays silver in every state. The interactionSource is not read for press feedback
    // here, so it only passes through to clickable.
    Box(
        modifier = modifier
            .size(size)
            .pointerHoverIcon(PointerIcon.Hand)
            .clip(CircleShape)
            .background(silver)
            .clickable(
                interactionSource = interactionSource,
                indication = null, // убираем ripple для Compose
                onClick = onClick
            ),
        contentAlignment = Alignment.Center,

        ) {}
    Canvas(
        modifier = modifier
            .size(size + 40.dp)
            .blur(10.dp)
    ) {
        // The 5px stroke is blurred by 10.dp, which turns it into a soft dark halo just outside
        // the disc's edge.
        drawCircle(
            color = black,
            radius = size.toPx() / 2f + 5f,
            style = Stroke(width = 5f)
        )
    }
    // The icon defaults to the power icon and takes half the button's size.
    Icon(
        imageVector = icon,
        contentDescription = "VPN Power Button",
        modifier = Modifier.size(size - (size / 2f)),
        tint = iconColor
    )
}
