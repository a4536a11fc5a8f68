package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout

/**
 * When not visible, the element is neither measured nor placed: it shows nothing and takes no
 * room.
 */
fun Modifier.boxVisibleModifier(visible: Boolean): Modifier = layout { measurable, constraints ->
    if (visible) {
        val placeable = measurable.measure(constraints)
        layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    } else {
        layout(0, 0) {}
    }
}
