package ey.material.components.ui.theme

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Each name must match its value and unit, because callers pick a size by name. The dp sizes are
 * for layout. The sp sizes are for text and scale with the user's font setting.
 */
object Dimens {

    val dp0 = 0.dp
    val dp1 = 1.dp
    val dp2 = 2.dp
    val dp3 = 3.dp
    val dp4 = 4.dp
    val dp5 = 5.dp
    val dp8 = 8.dp
    val dp6 = 6.dp
    val dp10 = 10.dp
    val dp12 = 12.dp
    val dp14 = 14.dp
    val dp15 = 15.dp
    val dp16 = 16.dp
    val dp18 = 18.dp
    val dp20 = 20.dp
    val dp22 = 22.dp
    val dp24 = 24.dp
    val dp26 = 26.dp
    val dp28 = 28.dp
    val dp30 = 30.dp
    val dp32 = 32.dp
    val dp35 = 35.dp
    val dp38 = 38.dp
    val dp40 = 40.dp
    val dp42 = 42.dp
    val dp60 = 60.dp
    val dp45 = 45.dp
    val dp48 = 48.dp
    val dp50 = 50.dp
    val dp56 = 56.dp
    val dp64 = 64.dp

    val dp72 = 72.dp
    val dp76 = 76.dp
    val dp80 = 80.dp
    val dp90 = 90.dp
    val dp96 = 96.dp
    val dp100 = 100.dp
    val dp120 = 120.dp
    val dp110 = 110.dp
    val dp160 = 160.dp
    val dp184 = 184.dp
    val dp190 = 190.dp
    val dp220 = 220.dp
    val dp320 = 320.dp
    val dp400 = 400.dp
    val dp1000 = 1000.dp
    val dp240 = 240.dp
    val dp70 = 70.dp
    val dp78 = 78.dp
    val dp65 = 65.dp
    val dp92 = 92.dp
    val dp170 = 170.dp
    /**
     * This is relative to the current font size. At 16sp, 0.5em comes to 8sp.
     */
    val em05 = 0.5.em

    val sp9 = 9.sp
    val sp10 = 10.sp
    val sp11 = 11.sp
    val sp12 = 12.sp
    val sp14 = 14.sp
    val sp17 = 17.sp
    val sp15 = 15.sp
    val sp16 = 16.sp
    val sp18 = 18.sp
    val sp19 = 19.sp
    val sp20 = 20.sp
    val sp21 = 21.sp
    val sp22 = 22.sp
    val sp24 = 24.sp
    val sp26 = 26.sp
    val sp28 = 28.sp
    val sp32 = 32.sp
    val sp34 = 34.sp
    val sp36 = 36.sp
    val sp13 = 13.sp
    val sp41 = 41.sp
    val sp31 = 31.sp

}
