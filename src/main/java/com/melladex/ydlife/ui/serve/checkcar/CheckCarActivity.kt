/*
 * Builds a vehicle-inspection booking form and checks it on submit. onCreate styles the title bar,
 * then fills a Form with rows for name, phone, plate number, inspection day and a protocol
 * checkbox, each tagged with an id. The pay button reads the form's values at click time and walks
 * them, testing each by the id it carries. The first failing entry shows a toast and ends the
 * click. nextWeekDates supplies the day choices once, when the form is built.
 */
package com.melladex.ydlife.ui.serve.checkcar

import android.graphics.Color
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.melladex.ydlife.R
import com.melladex.ydlife.widget.MyTitleView
import com.cyvelia.jform.Form
import kotlinx.android.synthetic.main.activity_check_car.*
import java.util.Calendar

class CheckCarActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_car)

        top_title.setBackgroundResource(R.color.txt_ffb32c)
        top_title.setTitle("填写信息")
        top_title.setTitleTextColor(Color.WHITE)
        top_title.setLeftBackGround(R.drawable.back_white)
        // The back button just finishes the activity and sets no result.
        top_title.setLeftBtnListener(object : MyTitleView.LeftBtnListener {
            override fun onLeftBtnClick() {
                finish()
            }
        })

        // The `as` cast throws ClassCastException if the view with this id is not a Form.
        val formcheckcar = findViewById<View>(R.id.formcheckcar) as Form

        formcheckcar.create {

            section("请如实填写一下内容") {
                //使用真实的分割线
                setIslines(true)
                setTitleTextColor(Color.parseColor("#adacac"))
                setId(0)
                textRow {
                    setId(1)
                    setTitle("姓名")
                    setPlaceholder("请输入姓名")
                    // This accepts any non-empty name.
                    setValidator { value -> value != null && value.isNotEmpty() }
                    customizeEditText { row, et ->
                        et.setBackgroundResource(0)
                        et.setGravity(Gravity.RIGHT)
                    }
                    addValueChangeListener { row, newValue -> }
                    addOnViewCreatedListener { row -> }
                }
                phoneRow {
                    setId(2)
                    setTitle("手机号")
                    setPlaceholder("请输入手机号")
                    customizeEditText { row, et ->
                        et.setBackgroundResource(0)
                        et.setGravity(Gravity.RIGHT)
                        et.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    }
                }
                textRow {
                    setId(3)
                    setTitle("车牌号")
                    setPlaceholder("例:冀B00000")
                    // A plate needs four or more characters here, but the regex check on submit
                    // is stricter.
                    setValidator { value -> value != null && value.length > 3 }
                    customizeEditText { row, et ->
                        et.setBackgroundResource(0)
                        et.setGravity(Gravity.RIGHT)
                        et.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    }
                }
                alertRow {
                    setId(5)
                    setTitle("检车时间")
                    defaultDate = "请选择预约检车时间"
                    // The day list is computed once here when the form is created, so it does not
                    // move forward if the screen stays open past midnight.
                    alertItem = nextWeekDates()
                }

                protocolRow {
                    setId(7)
                    protocolName = "检车须知"
                    setTitle("")

                }
            }

        }

        btnpay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Values are read fresh on each click, so edits made after creation are seen.
                val value = formcheckcar.values()
                for ((k, v) in value) {
                    Log.d("你大爷", "$k : $v")
                    // The branch numbers are the same numbers passed to setId on the rows above.
                    // Ids with no branch pass unchecked.
                    when(k){
                        1->{
                            if (v == null || TextUtils.isEmpty(v.toString())) {
                                Toast.makeText(this@CheckCarActivity, "请输入姓名", Toast.LENGTH_SHORT).show()
                                // This `return` leaves onClick itself, not just the loop, so
                                // entries after a failing one are not checked.
                                return
                            }

                        }
                        2->{
                            if (v == null || TextUtils.isEmpty(v.toString())) {
                                Toast.makeText(this@CheckCarActivity, "请输入手机号", Toast.LENGTH_SHORT).show()
                                return
                            }
                        }
                        3->{
                            if (v == null || TextUtils.isEmpty(v.toString())) {
                                Toast.makeText(this@CheckCarActivity, "请输入车牌号", Toast.LENGTH_SHORT).show()
                                return
                            } else {
                                // The pattern takes one province character or letter, one letter,
                                // an optional extra character, four letters or digits, then one
                                // final character. For "冀B00000": 冀 and B match, the optional part
                                // matches nothing, 0000 fills the four, and the last 0 ends it.
                                // Lowercase letters fail.
                                var carnumRegex = "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[警京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼]{0,1}[A-Z0-9]{4}[A-Z0-9挂学警港澳]{1}$"
                                if (!TextUtils.isEmpty(v.toString())) {
                                    val nn = Regex(carnumRegex)
                                    if (!nn.matches(v.toString())) {
                                        Toast.makeText(this@CheckCarActivity, "请输入正确的车牌号", Toast.LENGTH_SHORT).show()
                                        return
                                    }

                                }

                            }
                        }
                        5->{
                            if (v == null || TextUtils.isEmpty(v.toString())) {
                                Toast.makeText(this@CheckCarActivity, "请选择检车时间", Toast.LENGTH_SHORT).show()
                                return
                            }
                        }

                        7->{
                            // Only a value equal to false blocks. Any other value falls through to
                            // the success toast.
                            if (v == false) {
                                Toast.makeText(this@CheckCarActivity, "同意协议之后才能支付", Toast.LENGTH_SHORT).show()
                                return
                            }else{
                                Toast.makeText(this@CheckCarActivity, "成功", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }

                }
            }

        })


    }

    /**
     * Returns seven "year-month-day weekday" strings, starting today.
     */
    private fun nextWeekDates(): Array<String> {
        val week = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")
        val cal = Calendar.getInstance()
        // Array calls this block for indexes 0 to 6 in order. Index 0 leaves the calendar on
        // today, and each later index moves it one day. Calendar.add rolls over month and year
        // ends.
        return Array(7) { i ->
            if (i > 0) cal.add(Calendar.DAY_OF_MONTH, 1)
            "${cal.get(Calendar.YEAR)}-${cal.get(Calendar.MONTH) + 1}-${cal.get(Calendar.DAY_OF_MONTH)} ${week[cal.get(Calendar.DAY_OF_WEEK) - 1]}"
        }
    }

}
