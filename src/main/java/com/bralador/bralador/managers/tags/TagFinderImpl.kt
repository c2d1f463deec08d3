/*
 * Pulls "@"-prefixed words out of text. Email addresses are cut from a copy first, so that the "@"
 * inside an email is not taken as a tag.
 */
package com.bralador.bralador.managers.tags

import android.util.Patterns
import java.util.regex.Matcher
import java.util.regex.Pattern

class TagFinderImpl : TagFinder {

	override fun getTagWords(text: String?): List<String> {
		// Null or empty text gives an empty list.
		if (text.isNullOrEmpty()) return emptyList()

		val message = StringBuilder(text)

		wipeOutEmailAddresses(message)

		return findSlugOccurrences(message)
	}

	private fun findSlugOccurrences(text: StringBuilder): List<String> {
		val tags = mutableListOf<String>()

		// Matches "@" followed by every character up to the next space.
		val matcher: Matcher = Pattern.compile("@([^ ]+)").matcher(text)

		while (matcher.find()) {
			val newMatches = removeMatches(matcher, text)
			tags.addAll(newMatches)
			// Each match is removed from the builder, so the scan restarts from the beginning on
			// the changed text.
			matcher.reset()
		}
		return tags
	}

	private fun wipeOutEmailAddresses(copy: StringBuilder) {
		val matcher = Patterns.EMAIL_ADDRESS.matcher(copy)
		// Every email address is removed.
		while (matcher.find()) {
			removeMatches(matcher, copy)
			matcher.reset()
		}
	}

	private fun removeMatches(matcher: Matcher, text: StringBuilder): List<String> {
		val matches = mutableListOf<String>()
		// For "@([^ ]+)", groupCount() is 1, so only group(0) is used, which is the whole match
		// including "@". For example, "hi @ann x" yields "@ann".
		repeat(matcher.groupCount()) { i ->
			val group = matcher.group(i)!!
			// Removes the first occurrence of the matched text, which may come before the matched
			// position.
			val start = text.indexOf(group)
			val end = start + group.length
			matches.add(group)
			text.replace(start, end, "")
		}
		return matches
	}
}
