package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.jobApplication

import androidx.annotation.StringRes
import br.com.lanlelin.jaya.vagas.R

/**
 * The outcome of applying to a job: its title (#NAME stands for the user's name in APPLIED_JOB's),
 * the texts of its buttons, and whether the go-to button reads as a plain back button.
 */
enum class JobApplicationMessageType(
    @get:StringRes val title: Int,
    @get:StringRes val confirmButtonText: Int,
    @get:StringRes val goToButtonText: Int,
    val showBackButton: Boolean,
) {
    APPLIED_JOB(R.string.jobApplicationAppliedTitle, R.string.jobApplicationMyApplications, R.string.jobApplicationKeepSearching, false),
    INCOMPATIBLE_PROFILE_N4(R.string.jobApplicationIncompatibleTitle, R.string.jobApplicationUpdateProfile, R.string.jobApplicationKeepSearching, true),
}
