package com.bralador.bralador.ui.aggregated_architecture.trial_dialog

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.bralador.bralador.network.response.ExpiredAccessDialog as ContactInfo

/**
 * Body of the trial notice dialog: the title, body and support texts of [contactInfo], and its
 * button, which opens the action URL outside the app. It has no way to close the dialog; without
 * data it shows an empty card.
 */
@Composable
fun TrialNoticeContent(viewModel: TrialNoticeViewModel, contactInfo: ContactInfo?) {
    val context = LocalContext.current
    Surface(shape = RoundedCornerShape(16.dp), modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            if (contactInfo != null) {
                Text(contactInfo.title, style = MaterialTheme.typography.titleLarge)
                Text(contactInfo.body, style = MaterialTheme.typography.bodyMedium)
                contactInfo.supportText?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                Button(
                    onClick = {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(contactInfo.url)))
                        viewModel.isExtendedFrontDeskButtonClicked = true
                    },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(contactInfo.buttonTitle)
                }
            }
        }
    }
}
