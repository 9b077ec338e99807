/*
 * Draws the library footer: a plain footer string, then a pre-footer string whose e-mail address
 * becomes a clickable link that opens a mail app through a mailto intent. The pre-footer is split
 * by a regular expression, and when it doesn't match, the second text stays empty.
 */
package games.my.cloud.feature_library

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import games.my.cloud.base.ui.theme.CloudColors
import java.util.regex.Pattern

@Composable
fun CopyrightText() {
    val context = LocalContext.current
    // Splits the text around the e-mail address so the address can be shown as a link
    val pattern = Pattern.compile("(.*\\s)(\\w+@\\w+\\.\\w+\\.?\\w*)(\\s.*)?")
    // matches() must cover the whole string, and a dot does not match line breaks. A multi-line
    // string, or one whose address has no whitespace in front of it, therefore gives null. When it
    // does match, group 1 is the text up to the whitespace just before the address.
    val matcher = pattern.matcher(stringResource(R.string.library_pre_footer)).takeIf { it.matches() }
    // The intent is addressed with a mailto link to the shown address. It is built on every
    // composition and started only when the address is tapped.
    val intent = Intent(Intent.ACTION_SENDTO)

    // With canFocus = false, D-pad focus does not land on the footer column.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 48.dp, top = 4.dp, end = 48.dp, bottom = 8.dp)
            .focusProperties { canFocus = false }
    ) {
        Text(
            text = AnnotatedString(stringResource(R.string.library_footer)),
            color = CloudColors.Snow,
            fontSize = 12.sp,
            lineHeight = 14.sp,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = buildAnnotatedString {
                // When there is no match, nothing is appended, so the text is empty.
                matcher?.apply {
                    group(1)?.let { append(it) }
                    // The address serves as both the link tag and the shown text, styled in the
                    // secondary colour.
                    group(2)?.let { email ->
                        withLink(
                            link = LinkAnnotation.Clickable(
                                tag = email,
                                styles = TextLinkStyles(style = SpanStyle(color = CloudColors.Secondary)),
                                linkInteractionListener = {
                                    try {
                                        // Each tap sets the data on the shared intent. With SENDTO
                                        // and a mailto Uri, only mail apps can handle it; when
                                        // none is present, the exception is swallowed and the tap
                                        // does nothing.
                                        context.startActivity(intent.setData(Uri.parse("mailto:$email")))
                                    } catch (e: ActivityNotFoundException) {
                                        // No mail app is installed
                                    }
                                }
                            )
                        ) {
                            append(email)
                        }
                    }
                }
            },
            color = CloudColors.Snow,
            fontSize = 12.sp,
            lineHeight = 14.sp
        )
    }
}
