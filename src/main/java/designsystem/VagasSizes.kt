/*
 * Holds a single size, the text field padding, which is 4dp unless another is given.
 */
package designsystem

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class VagasSizes(
    val textFieldPadding: Dp = 4.dp,
)
