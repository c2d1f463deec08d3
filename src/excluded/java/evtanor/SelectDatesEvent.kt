/*
 * Navigation event that holds the chosen college; its toString prints the college under the
 * SelectDates label.
 */
package evtanor

import com.bralador.bralador.managers.server.users.models.CollegeInfo

data class SelectDatesEvent(val collegeInfo: CollegeInfo): CollegeNavigationEvent() {

    override fun toString(): String = "SelectDates(collegeInfo=$collegeInfo)"
}
