package G1

import androidx.glance.text.FontWeight

/** Glance `FontWeight` of the widget's title: read as `FontWeight.Bold`. */
fun b_2(): FontWeight = FontWeight.Bold
