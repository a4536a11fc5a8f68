package registration

import androidx.lifecycle.ViewModel

class NewRegisterViewModel : ViewModel()
