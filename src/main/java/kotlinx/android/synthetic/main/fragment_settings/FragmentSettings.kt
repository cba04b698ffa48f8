// View accessors of layout fragment_settings, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_settings

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group

/**
 * Short class names come from the imports above; Switch is the platform android.widget.Switch, not
 * the appcompat SwitchCompat used in fragment_payments_list.
 */
val Fragment.toolbar get() = SyntheticViews.find<Toolbar>(this, R.id.toolbar)
val Fragment.ivChangePass get() = SyntheticViews.find<ImageView>(this, R.id.ivChangePass)
val Fragment.tvChangePassCode get() = SyntheticViews.find<TextView>(this, R.id.tvChangePassCode)
val Fragment.tvFingerprint get() = SyntheticViews.find<TextView>(this, R.id.tvFingerprint)
val Fragment.swFingerprint get() = SyntheticViews.find<Switch>(this, R.id.swFingerprint)
/**
 * grTouchId is a Group, so its visibility covers every view it references together, while
 * tvFingerprint and swFingerprint remain reachable one by one.
 */
val Fragment.grTouchId get() = SyntheticViews.find<Group>(this, R.id.grTouchId)
val Fragment.pushTitle get() = SyntheticViews.find<TextView>(this, R.id.pushTitle)
/**
 * pushDisabledView and pushDisabledAction have their own ids and are looked up independently of
 * the push switches below.
 */
val Fragment.pushDisabledView get() = SyntheticViews.find<LinearLayout>(this, R.id.pushDisabledView)
val Fragment.pushDisabledAction get() = SyntheticViews.find<TextView>(this, R.id.pushDisabledAction)
/**
 * The push settings repeat one pattern of title, message and switch for alerts, feed, orders and
 * strategies; a further row needs three more accessors with matching R.id entries.
 */
val Fragment.pushAlertsTitle get() = SyntheticViews.find<TextView>(this, R.id.pushAlertsTitle)
val Fragment.pushAlertsMessage get() = SyntheticViews.find<TextView>(this, R.id.pushAlertsMessage)
/**
 * Each push switch is a separate Switch, so a checked-change listener set on one does not reach
 * the others.
 */
val Fragment.pushAlertsSwitch get() = SyntheticViews.find<Switch>(this, R.id.pushAlertsSwitch)
val Fragment.pushFeedTitle get() = SyntheticViews.find<TextView>(this, R.id.pushFeedTitle)
val Fragment.pushFeedMessage get() = SyntheticViews.find<TextView>(this, R.id.pushFeedMessage)
val Fragment.pushFeedSwitch get() = SyntheticViews.find<Switch>(this, R.id.pushFeedSwitch)
val Fragment.pushOrdersTitle get() = SyntheticViews.find<TextView>(this, R.id.pushOrdersTitle)
val Fragment.pushOrdersMessage get() = SyntheticViews.find<TextView>(this, R.id.pushOrdersMessage)
val Fragment.pushOrdersSwitch get() = SyntheticViews.find<Switch>(this, R.id.pushOrdersSwitch)
val Fragment.pushStrategiesTitle get() = SyntheticViews.find<TextView>(this, R.id.pushStrategiesTitle)
val Fragment.pushStrategiesMessage get() = SyntheticViews.find<TextView>(this, R.id.pushStrategiesMessage)
val Fragment.pushStrategiesSwitch get() = SyntheticViews.find<Switch>(this, R.id.pushStrategiesSwitch)
/**
 * tvAppVersion only returns the TextView; the version text it shows is set by the caller.
 */
val Fragment.tvAppVersion get() = SyntheticViews.find<TextView>(this, R.id.tvAppVersion)
/**
 * progress resolves R.id.progress, the same id used by the progress accessors in the confirmation,
 * portfolio stop, refunds and registration packages.
 */
val Fragment.progress get() = SyntheticViews.find<ProgressBar>(this, R.id.progress)
