// Stand-in replacement for the kotlin-android-extensions synthetic properties of the layout
// activity_check_car (kotlinx.android.synthetic.main.activity_check_car), which no Kotlin built
// here can generate: each property looks its view up by the R.id of the same name.
package kotlinx.android.synthetic.main.activity_check_car

import android.app.Activity
import android.view.View
import com.melladex.ydlife.R
import com.melladex.ydlife.widget.MyTitleView

val Activity.top_title: MyTitleView
    get() = findViewById<MyTitleView>(R.id.top_title)!!

val Activity.btnpay: View
    get() = findViewById<View>(R.id.btnpay)!!
