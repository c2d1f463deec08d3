/*
 * Shows challenge rows, each with two exclusive toggles, "been there" and "there now". The public
 * model map holds the chosen toggle per challenge, and a missing key means neither is chosen. A
 * tap updates the map and reports signed count changes to the listener as ChallengeItemDto values
 * (count, type, row height). It then calls notifyItemChanged, whose rebind colours the row from
 * the map. scrolledTo records the highest position bound so far.
 */
package com.bralador.bralador.ui.aggregated_architecture.onboarding.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.databinding.ListItemCalvaTorBinding
import com.bralador.bralador.ui.aggregated_architecture.onboarding.dto.ChallengeDetails
import com.bralador.bralador.ui.aggregated_architecture.onboarding.dto.ChallengeItemDto
import com.bralador.bralador.ui.aggregated_architecture.onboarding.dto.ChallengeType

class ChallengesAdapter(
    private val listener: (ChallengeItemDto) -> Unit
) : RecyclerView.Adapter<ChallengesAdapter.ChallengesItemHolder>() {

    /**
     * Holds the selection for each challenge. setData does not clear it, so entries for challenges
     * that are no longer listed stay here.
     */
    val model = mutableMapOf<ChallengeDetails, ChallengeType>()
    /**
     * Only grows: it is raised in onBindViewHolder and is never reset, even by setData.
     */
    var scrolledTo = 0
        private set

    private var data: MutableList<ChallengeDetails> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChallengesItemHolder {
        return ChallengesItemHolder(
            ListItemCalvaTorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ChallengesItemHolder, position: Int) {
        // Keeps the maximum bound position, so binding earlier rows again never lowers it.
        if (scrolledTo < position) {
            scrolledTo = position
        }
        holder.bind(data[position], position)
    }

    override fun getItemCount() = data.size

    /**
     * Copies the given list into a new mutable list, leaving the model and scrolledTo as they are.
     */
    fun setData(details: List<ChallengeDetails>) {
        data = details.toMutableList()
        notifyDataSetChanged()
    }

    inner class ChallengesItemHolder(val binding: ListItemCalvaTorBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(challenge: ChallengeDetails, position: Int) {
            binding.liesTitleTv.text = challenge.title

            // Listeners are set again on every bind because holders are recycled, so each listener
            // captures the current challenge and its position.
            binding.liesBeenThereTv.setOnClickListener { beenThereHandle(challenge, position) }
            binding.liesThereNowTv.setOnClickListener { thereNowHandle(challenge, position) }

            // A recycled holder may still show another row's colours, so both toggles are always
            // repainted: one is highlighted and the other cleared, or both are cleared when there
            // is no entry.
            if (model.containsKey(challenge)) {
                if (model[challenge] == ChallengeType.THERE_NOW)
                    setStateColor(ChallengeType.THERE_NOW, true)
                else
                    setStateColor(ChallengeType.BEEN_THERE, true)
            } else {
                setBeenThereStateColor(false)
                setThereNowStateColor(false)
            }
        }

        /**
         * Handles three cases. Switching from "there now" sends +beenThereCount BEEN_THERE and
         * then -followingCount THERE_NOW; tapping again sends -beenThereCount and removes the
         * entry; with no entry it sends +beenThereCount. Example: with counts 5 and 3 while "there
         * now" is chosen, it sends +5 and then -3. A null count skips its event, but the map still
         * changes.
         */
        private fun beenThereHandle(challenge: ChallengeDetails, position: Int) {

            if (model.containsKey(challenge)) { //switching to "been there" or removing "been there" followers
                if (model[challenge] != ChallengeType.BEEN_THERE) {
                    model[challenge] = ChallengeType.BEEN_THERE
                    setStateColor(ChallengeType.BEEN_THERE, true)
                    challenge.beenThereCount?.let {
                        listener.invoke(
                            ChallengeItemDto(
                                it,
                                ChallengeType.BEEN_THERE,
                                binding.root.height
                            )
                        )
                    }
                    challenge.followingCount?.let {
                        listener.invoke(
                            ChallengeItemDto(
                                it * -1,
                                ChallengeType.THERE_NOW,
                                binding.root.height
                            )
                        )
                    }
                } else {
                    // The row is not recoloured here; the notifyItemChanged at the end rebinds it
                    // with both toggles cleared.
                    model.remove(challenge)
                    challenge.beenThereCount?.let {
                        listener.invoke(
                            ChallengeItemDto(
                                it * -1,
                                ChallengeType.BEEN_THERE,
                                binding.root.height
                            )
                        )
                    }
                }
            } else { //adding "been there" followers
                model[challenge] = ChallengeType.BEEN_THERE
                // Only the "been there" side is painted here, and the rebind from
                // notifyItemChanged then clears the other side.
                setBeenThereStateColor(true)
                challenge.beenThereCount?.let {
                    listener.invoke(
                        ChallengeItemDto(
                            it,
                            ChallengeType.BEEN_THERE,
                            binding.root.height
                        )
                    )
                }
            }

            // Redraws this row so bind recolours it from the updated model.
            notifyItemChanged(position)
        }

        /**
         * Works like beenThereHandle with the roles swapped, but sets no colours directly and
         * depends fully on the rebind. Example: with counts 5 and 3 while "been there" is chosen,
         * it sends +3 THERE_NOW and then -5 BEEN_THERE.
         */
        private fun thereNowHandle(challenge: ChallengeDetails, position: Int) {

            if (model.containsKey(challenge)) {
                if (model[challenge] != ChallengeType.THERE_NOW) { // removing "been there" followers and adding "there now" followers to a model
                    model[challenge] = ChallengeType.THERE_NOW
                    challenge.followingCount?.let {
                        listener.invoke(
                            ChallengeItemDto(
                                it,
                                ChallengeType.THERE_NOW,
                                binding.root.height
                            )
                        )
                    }
                    challenge.beenThereCount?.let {
                        listener.invoke(
                            ChallengeItemDto(
                                it * -1,
                                ChallengeType.BEEN_THERE,
                                binding.root.height
                            )
                        )
                    }
                } else { // removing "there now" followers
                    // The negative event is sent before the entry is removed, so the model still
                    // shows THERE_NOW while the listener runs.
                    challenge.followingCount?.let {
                        listener.invoke(
                            ChallengeItemDto(
                                it * -1,
                                ChallengeType.THERE_NOW,
                                binding.root.height
                            )
                        )
                    }
                    model.remove(challenge)
                }
            } else { // adding "there now" followers
                model[challenge] = ChallengeType.THERE_NOW
                challenge.followingCount?.let {
                    listener.invoke(
                        ChallengeItemDto(
                            it,
                            ChallengeType.THERE_NOW,
                            binding.root.height
                        )
                    )
                }
            }

            notifyItemChanged(position)
        }

        /**
         * Highlights the given toggle and clears the other when isClicked is true, and does the
         * reverse when it is false.
         */
        private fun setStateColor(type: ChallengeType, isClicked: Boolean) {
            if (type == ChallengeType.THERE_NOW) {
                setThereNowStateColor(isClicked)
                setBeenThereStateColor(!isClicked)
            } else {
                setBeenThereStateColor(isClicked)
                setThereNowStateColor(!isClicked)
            }
        }

        private fun setBeenThereStateColor(isClicked: Boolean) {
            // Hides the divider only when selected; the unselected branch leaves the divider's
            // visibility as it is.
            if (isClicked) {
                binding.liesDivider.visibility = View.INVISIBLE
                binding.liesBeenThereTv.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.challenge_selected_background
                    )
                )
                binding.liesBeenThereTv.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.challenge_selected_text
                    )
                )
            } else {
                binding.liesBeenThereTv.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.new_experience_unselected_bg
                    )
                )
                binding.liesBeenThereTv.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.new_experience_unselected_text
                    )
                )
            }
        }

        private fun setThereNowStateColor(isClicked: Boolean) {
            if (isClicked) {
                binding.liesDivider.visibility = View.INVISIBLE
                binding.liesThereNowTv.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.challenge_selected_background
                    )
                )
                binding.liesThereNowTv.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.challenge_selected_text
                    )
                )
            } else {
                // Unlike setBeenThereStateColor, this also hides the divider in the unselected
                // state.
                binding.liesDivider.visibility = View.INVISIBLE

                binding.liesThereNowTv.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.new_experience_unselected_bg
                    )
                )
                binding.liesThereNowTv.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.new_experience_unselected_text
                    )
                )
            }
        }
    }
}
