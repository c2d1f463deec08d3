/*
 * Each variant casts the three untyped fields to different types, so a caller must pair the
 * variant with matching objects, or run throws ClassCastException. Variants 0 and 1 forward to
 * SyncRepository writes and return Unit. Variant 2 returns whatever ResponseHolder.execute yields.
 * Variant 3 runs a mediator call tied to a subscription. Any other value updates a Scrollable and
 * collects a flow into a renderer.
 */
package app.chat.feed

import androidx.room.h1_2
import app.chat6.ChatFlowJob
import chat.feed.CommunityFeedMessageEntity
import forward.ForwardingBlock
import launch.CoroutineLauncher
import mediator.RemoteMediatorCall
import priority.InputPriority
import render.ContentRenderer
import response.ResponseHolder
import rewards.FlowSupport
import rewards.RewardsContent
import app.ui.holder.Scrollable
import subscription.Subscription

/**
 * Runs one of several suspend operations, selected by [variant].
 */
class SuspendTask(
	val owner: Any?,
	val arg: Any?,
	val extra: Any?,
	val variant: Int,
) {

	/**
	 * Fixes variant at 2, so run passes type and block to holder.execute.
	 */
	constructor(
		holder: ResponseHolder,
		type: h1_2,
		block: suspend (Any?) -> Any?,
	) : this(holder, type, block, 2)

	suspend fun run(): Any? {
		when (variant) {
			0 -> {
				(owner as SyncRepository).refreshEntries(
					arg as String,
					extra as List<CommunityFeedMessageEntity>,
				)
				return Unit
			}

			1 -> {
				(owner as SyncRepository).updateEntry(
					arg as String,
					extra as CommunityFeedMessageEntity,
				)
				return Unit
			}

			2 -> return (owner as ResponseHolder).execute(
				arg as h1_2,
				extra as suspend (Any?) -> Any?,
			)

			3 -> {
				val priority = extra as InputPriority
				val block = arg as RemoteMediatorCall
				val subscription = owner as Subscription
				try {
					// An inactive subscription bounds the block with a timeout instead of running
					// it directly.
					if (subscription.isActive) {
						block()
					} else {
						// Runs the block with a limit of 1500 ms
						CoroutineLauncher.withTimeout(1500L, ForwardingBlock(block, null, 14))
					}
				} finally {
					// The finally block resets the subscription even when the block throws or
					// times out, except under PreventUserInput.
					if (priority !== InputPriority.PreventUserInput) {
						subscription.reset()
					}
				}
				return Unit
			}

			else -> {
				val target = owner as Scrollable
				target.update(arg)
				FlowSupport.collect(
					RewardsContent(target, 3),
					ChatFlowJob(extra as ContentRenderer, target, null, 24),
				)
				return Unit
			}
		}
	}
}
