/*
 * Reads the extras written by intent(...) back into typed values and loads them into
 * JobApplicationViewModel. It then renders JobApplicationResultsView under a top bar titled by
 * getTitle. The extra keys are private, so callers must build the launch intent through
 * intent(...) for onCreate to find them.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.jobApplication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import br.com.lanlelin.jaya.vagas.datasource.model.JobApplicationError
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons.ButtonClickListener
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons.ButtonType
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.topBar.TopBarContent
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows the outcome of applying to a job, as intent(...) hands it over. Each button closes the
 * screen with RESULT_OK and the ButtonType's name in EXTRA_BUTTON.
 */
class JobApplicationResultsActivity : AppCompatActivity(), ButtonClickListener {

    private val viewModel: JobApplicationViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the message type is missing, APPLIED_JOB is used; a name that matches no constant
        // makes valueOf throw.
        val messageType = JobApplicationMessageType.valueOf(
            intent.getStringExtra(EXTRA_MESSAGE_TYPE) ?: JobApplicationMessageType.APPLIED_JOB.name,
        )
        // hasExtra keeps an absent enterprise id as null instead of the 0 default, and a missing
        // errors list becomes empty.
        viewModel.show(
            messageType = messageType,
            enterpriseId = if (intent.hasExtra(EXTRA_ENTERPRISE_ID)) intent.getIntExtra(EXTRA_ENTERPRISE_ID, 0) else null,
            imageUrl = intent.getStringExtra(EXTRA_IMAGE_URL),
            errors = IntentCompat.getParcelableArrayListExtra(intent, EXTRA_ERRORS, JobApplicationError.Error::class.java).orEmpty(),
        )
        // A missing user name extra becomes an empty string.
        val title = getTitle(messageType, messageType.title, intent.getStringExtra(EXTRA_USER_NAME).orEmpty(), this)
        setContent {
            JobApplicationResultsView(viewModel, this, this, TopBarContent(title))
        }
    }

    /**
     * Only the type's name goes back, so the launching screen reads EXTRA_BUTTON and gets, for
     * example, "CONFIRM" or "GO_TO".
     */
    override fun onButtonClick(type: ButtonType, text: String) {
        setResult(RESULT_OK, Intent().putExtra(EXTRA_BUTTON, type.name))
        finish()
    }

    companion object {
        /**
         * EXTRA_BUTTON is public because the launching screen reads the result with it.
         */
        const val EXTRA_BUTTON = "button"
        private const val EXTRA_MESSAGE_TYPE = "messageType"
        private const val EXTRA_ENTERPRISE_ID = "enterpriseId"
        private const val EXTRA_IMAGE_URL = "imageUrl"
        private const val EXTRA_ERRORS = "errors"
        private const val EXTRA_USER_NAME = "userName"

        /**
         * The enterprise id is put only when it is non-null, which lets onCreate tell an absent id
         * from 0. The errors are copied into an ArrayList because the parcelable list extra takes
         * one.
         */
        fun intent(
            context: Context,
            messageType: JobApplicationMessageType,
            userName: String,
            enterpriseId: Int? = null,
            imageUrl: String? = null,
            errors: List<JobApplicationError.Error> = emptyList(),
        ): Intent = Intent(context, JobApplicationResultsActivity::class.java)
            .putExtra(EXTRA_MESSAGE_TYPE, messageType.name)
            .putExtra(EXTRA_USER_NAME, userName)
            .putExtra(EXTRA_IMAGE_URL, imageUrl)
            .putParcelableArrayListExtra(EXTRA_ERRORS, ArrayList(errors))
            .apply { enterpriseId?.let { putExtra(EXTRA_ENTERPRISE_ID, it) } }
    }
}
