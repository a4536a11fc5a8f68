package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.jobApplication

import androidx.lifecycle.ViewModel

class JobApplicationViewModel : ViewModel()
