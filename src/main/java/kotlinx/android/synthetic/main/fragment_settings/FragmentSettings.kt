// View accessors of layout fragment_settings, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_settings

import androidx.fragment.app.Fragment
import com.miralio.investments.R
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group

val Fragment.toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.ivChangePass: ImageView get() = requireView().findViewById(R.id.ivChangePass)
val Fragment.tvChangePassCode: TextView get() = requireView().findViewById(R.id.tvChangePassCode)
val Fragment.tvFingerprint: TextView get() = requireView().findViewById(R.id.tvFingerprint)
val Fragment.swFingerprint: Switch get() = requireView().findViewById(R.id.swFingerprint)
val Fragment.grTouchId: Group get() = requireView().findViewById(R.id.grTouchId)
val Fragment.pushTitle: TextView get() = requireView().findViewById(R.id.pushTitle)
val Fragment.pushDisabledView: LinearLayout get() = requireView().findViewById(R.id.pushDisabledView)
val Fragment.pushDisabledAction: TextView get() = requireView().findViewById(R.id.pushDisabledAction)
val Fragment.pushAlertsTitle: TextView get() = requireView().findViewById(R.id.pushAlertsTitle)
val Fragment.pushAlertsMessage: TextView get() = requireView().findViewById(R.id.pushAlertsMessage)
val Fragment.pushAlertsSwitch: Switch get() = requireView().findViewById(R.id.pushAlertsSwitch)
val Fragment.pushFeedTitle: TextView get() = requireView().findViewById(R.id.pushFeedTitle)
val Fragment.pushFeedMessage: TextView get() = requireView().findViewById(R.id.pushFeedMessage)
val Fragment.pushFeedSwitch: Switch get() = requireView().findViewById(R.id.pushFeedSwitch)
val Fragment.pushOrdersTitle: TextView get() = requireView().findViewById(R.id.pushOrdersTitle)
val Fragment.pushOrdersMessage: TextView get() = requireView().findViewById(R.id.pushOrdersMessage)
val Fragment.pushOrdersSwitch: Switch get() = requireView().findViewById(R.id.pushOrdersSwitch)
val Fragment.pushStrategiesTitle: TextView get() = requireView().findViewById(R.id.pushStrategiesTitle)
val Fragment.pushStrategiesMessage: TextView get() = requireView().findViewById(R.id.pushStrategiesMessage)
val Fragment.pushStrategiesSwitch: Switch get() = requireView().findViewById(R.id.pushStrategiesSwitch)
val Fragment.tvAppVersion: TextView get() = requireView().findViewById(R.id.tvAppVersion)
val Fragment.progress: ProgressBar get() = requireView().findViewById(R.id.progress)
