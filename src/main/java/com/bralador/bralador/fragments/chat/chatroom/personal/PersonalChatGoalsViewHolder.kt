/*
 * Fills one chat header row with the conversation's title, the current user's goals, the other
 * user's goals and an optional helper introduction, all read from a single ChatHeaderData.Goals
 * value. bindView runs four setters in turn, and each one controls only its own section. Each
 * section either sets its own visibility or overwrites its text on every bind, so a recycled
 * holder cannot show content left over from an earlier header.
 */
package com.bralador.bralador.fragments.chat.chatroom.personal

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.ui.views.ExpandableTextView

class PersonalChatGoalsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val mainTitle: TextView = view.findViewById(R.id.pcghTitle)

    /**
     * Cached once and used for the string and plural lookups below.
     */
    private val context = view.context

    private val myGoalsLayout: LinearLayout = view.findViewById(R.id.pcghMyGoalsWrapperLayout)
    private val myGoalsTitle: TextView = view.findViewById(R.id.pcghMyGoalsTitle)
    private val myGoalsText: TextView = view.findViewById(R.id.pcghMyGoalsText)

    private val otherGoalsLayout: LinearLayout = view.findViewById(R.id.pcghOtherGoalsWrapperLayout)
    private val otherGoalsTitle: TextView = view.findViewById(R.id.pcghOtherGoalsTitle)
    private val otherGoalsText: TextView = view.findViewById(R.id.pcghOtherGoalsText)

    private val helperWrapperLayout: LinearLayout = view.findViewById(R.id.pcghHelperWrapperLayout)
    private val helperTitle: TextView = view.findViewById(R.id.pcghHelperTitle)
    private val helperExpandableTextView: ExpandableTextView = view.findViewById(R.id.pcghHelperExpandableTextView)

    fun bindView(header: ChatHeaderData.Goals) {
        setMainTitle(header)
        setMyGoalsData(header)
        setOtherGoalsData(header)
        setBuddyProgramData(header)
    }

    private fun setBuddyProgramData(header: ChatHeaderData.Goals) {
        val helperIntroductionText = header.helperIntroductionText
        // A null introduction hides the whole helper section; the old title and text stay in the
        // views, but they are hidden.
        if (helperIntroductionText != null) {
            helperWrapperLayout.visibility = View.VISIBLE
            // The other user's first name fills the format argument of the title string.
            helperTitle.text = context.getString(
                R.string.personal_chat_goals_header_why_help_others_title,
                header.otherUserFirstName
            )
            helperExpandableTextView.text = helperIntroductionText
        } else {
            helperWrapperLayout.visibility = View.GONE
        }
    }

    private fun setOtherGoalsData(header: ChatHeaderData.Goals) {
        // An empty list hides the section, but the title and text are still set, and the text
        // becomes an empty string.
        otherGoalsLayout.visibility = if (header.otherGoals.isEmpty()) View.GONE else View.VISIBLE
        // The goal count picks the plural form (for example, 1 picks the singular and 3 the
        // plural), and the first name is the format argument.
        otherGoalsTitle.text = context.resources.getQuantityString(
            R.plurals.personal_chat_goals_header_other_goals_title,
            header.otherGoals.size, header.otherUserFirstName
        )
        // Titles are joined with a middle dot, so goals "Run" and "Read" show as "Run · Read".
        otherGoalsText.text = header.otherGoals.joinToString(separator = " · ") { it.goalTitle }
    }

    private fun setMyGoalsData(header: ChatHeaderData.Goals) {
        myGoalsLayout.visibility = if (header.myGoals.isEmpty()) View.GONE else View.VISIBLE
        // Only the count is passed here, so the plural form is picked without any format
        // arguments, unlike the other-goals title.
        myGoalsTitle.text = context.resources.getQuantityString(
            R.plurals.personal_chat_goals_header_my_goals_title,
            header.myGoals.size
        )
        myGoalsText.text = header.myGoals.joinToString(separator = " · ") { it.goalTitle }
    }

    private fun setMainTitle(header: ChatHeaderData.Goals) {
        mainTitle.text = header.headerTitle
    }
}
