package app.callbacks5

/**
 * The chat input (the chat box) as a target of the event bus: a listener dispatched to this type
 * receives the chat box itself and works on its views, so the type needs no members.
 */
interface ChatInputScreen
