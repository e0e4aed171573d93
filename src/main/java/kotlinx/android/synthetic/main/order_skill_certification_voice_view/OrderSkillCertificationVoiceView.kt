// View accessors for layout order_skill_certification_voice_view, as the kotlinx synthetic plugin gave them.
package kotlinx.android.synthetic.main.order_skill_certification_voice_view.view

import com.telbenia.app.order.R

/**
 * Each getter searches the receiver and its descendants, so it works on the inflated root or any
 * ancestor containing it. If an id appears twice, the first match in that search wins.
 */
val android.view.View.tvRecordHint: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvRecordHint)!!
val android.view.View.ivRecord: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivRecord)!!
val android.view.View.llOderVoiceIntroduce: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llOderVoiceIntroduce)!!
val android.view.View.ivOderVoiceIntroduce: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivOderVoiceIntroduce)!!
/**
 * svgaSkill is an SVGAImageView from the svgaplayer library. Reading it before the layout is
 * inflated into the receiver throws NullPointerException from the !!.
 */
val android.view.View.svgaSkill: com.opensource.svgaplayer.SVGAImageView get() = findViewById<com.opensource.svgaplayer.SVGAImageView>(R.id.svgaSkill)!!
val android.view.View.tvOrderVoiceIntroduceTime: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvOrderVoiceIntroduceTime)!!
val android.view.View.tvOderSkillVoiceRerecord: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvOderSkillVoiceRerecord)!!
val android.view.View.tvSkillVoiceFail: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvSkillVoiceFail)!!
