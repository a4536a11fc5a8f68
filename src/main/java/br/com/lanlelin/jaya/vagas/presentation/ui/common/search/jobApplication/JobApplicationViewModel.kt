package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.jobApplication

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import br.com.lanlelin.jaya.vagas.datasource.model.JobApplicationError

/**
 * What JobApplicationResultsView shows. A null button text leaves that button out; imageUrl, when
 * not empty, wins over the placeholder of enterpriseId.
 */
class JobApplicationViewModel : ViewModel() {
    var messageType: JobApplicationMessageType = JobApplicationMessageType.APPLIED_JOB
    var imageUrl: String? = null
    var enterpriseId: Int? = null
    @StringRes var confirmButtonText: Int? = null
    @StringRes var goToButtonText: Int? = null
    var showBackButton: Boolean = false
    var messageContent: List<String> = emptyList()
        private set

    /** The texts of the API's errors, in its order, become messageContent. */
    fun collectData(errors: List<JobApplicationError.Error>) {
        messageContent = errors.map { it.message }
    }

    /** Everything the screen shows for this outcome, the buttons after its type. */
    fun show(
        messageType: JobApplicationMessageType,
        enterpriseId: Int?,
        imageUrl: String?,
        errors: List<JobApplicationError.Error>,
    ) {
        this.messageType = messageType
        this.enterpriseId = enterpriseId
        this.imageUrl = imageUrl
        confirmButtonText = messageType.confirmButtonText
        goToButtonText = messageType.goToButtonText
        showBackButton = messageType.showBackButton
        collectData(errors)
    }
}
