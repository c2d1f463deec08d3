/*
 * Parses HTML anchors with Jsoup and strips their markup down to the visible text. Also turns
 * letter codes into Unicode regional-indicator flags, renders strings as Android Spanned and
 * adjusts capitalization. replaceHrefsWithTexts relies on findLinks to supply each anchor's
 * serialized markup.
 */
package com.bralador.bralador.utils

import android.text.Html
import android.text.Spanned
import androidx.core.text.HtmlCompat
import org.jsoup.Jsoup
import org.jsoup.parser.Parser
import java.util.Locale

fun String.findLinks(): List<ParsedHtmlUrl> {
    val links = mutableListOf<ParsedHtmlUrl>()
    val document = Jsoup.parse(this)
    for(link in document.select("a[href]")) {
        links.add(
            ParsedHtmlUrl(
                link.attr("href"),
                link.text(),
                Parser.unescapeEntities(link.toString(), false)
            )
        )
    }
    return links
}

fun String.replaceHrefsWithTexts(): String {
    var result = this
    for(url in this.findLinks()) {
        result = result.replace(url.htmlText, url.text)
    }
    return result
}

fun String.countryCodeToEmojiFlag(): String {
    val countryCode = this.uppercase(Locale.US)
    return countryCode
        .map {
            // Maps each of A–Z to a regional indicator: 'D' (0x44) gives 0x1F1E6 + 3 = 0x1F1E9, so
            // "de" yields the German flag pair.
            Character.codePointAt(it.toString(), 0) - 0x41 + 0x1F1E6 // 0x41 - ASCII code for A
        }
        .map {
            Character.toChars(it)
        }
        .joinToString("") {
            String(it)
        }
}

fun String.html(): Spanned = Html.fromHtml(this)

fun String.htmlCompat(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)

/**
 * Newlines become <br> because HTML rendering collapses raw line breaks.
 */
fun String.htmlCompatWithBreakLines(): Spanned = this.replace("\n", "<br>").htmlCompat()

fun String.getHtmlTextWithBreakLines() : Spanned {
    val html = replace("\n", "<br>")
    return html.html()
}

fun String.capitalizeFirstLetter(): String {
    if(this.isEmpty()) return this
    // With the next line, "hELLO" becomes "Hello".
    val firstLetter = this[0].titlecase(Locale.getDefault())
    val restOfString = this.substring(1).lowercase(Locale.getDefault())
    return firstLetter + restOfString
}

fun String.capitalizeFirstLetters(): String {
    if(this.isEmpty()) return this
    // Splitting on single spaces keeps empty words, so runs of spaces survive. Unlike
    // capitalizeFirstLetter, the rest of each word is left unchanged.
    return this.split(' ').joinToString(" ") { word ->
        when(word.isNotEmpty()) {
            true -> {
                val firstLetter = word[0].uppercaseChar()
                val restOfString = word.substring(1)
                firstLetter + restOfString
            }
            false -> word
        }
    }
}
