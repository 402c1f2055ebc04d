// Stand-in replacement for the kotlin-android-extensions synthetic properties of the layout
// activity_check_place (kotlinx.android.synthetic.main.activity_check_place), which no Kotlin
// built here can generate: each property looks its view up by the R.id of the same name.
package kotlinx.android.synthetic.main.activity_check_place

import android.app.Activity
import android.support.v7.widget.RecyclerView
import com.melladex.ydlife.R
import com.melladex.ydlife.widget.MyTitleView

val Activity.top_title: MyTitleView
    get() = findViewById<MyTitleView>(R.id.top_title)!!

val Activity.recly_view: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recly_view)!!
