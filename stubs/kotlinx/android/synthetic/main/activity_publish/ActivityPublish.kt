/*
 * Stand-in for the view accessors that the Kotlin Android Extensions plugin generates for the
 * layout activity_publish: each property looks its view up by id in the activity.
 */
package kotlinx.android.synthetic.main.activity_publish

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorsavex.lib.modules.post.R

/**
 * Searches for the view on each access, while the plugin's accessors keep found views cached per
 * activity.
 */
val Activity.wgtBack: View get() = findViewById(R.id.wgtBack)
val Activity.tvPublish: TextView get() = findViewById(R.id.tvPublish)
val Activity.svContent: ScrollView get() = findViewById(R.id.svContent)
val Activity.editDesc: EditText get() = findViewById(R.id.editDesc)
val Activity.rvList: RecyclerView get() = findViewById(R.id.rvList)
