package app.callbacks5

/**
 * Marks the screen part that takes the user's chat input (the chat box). The chat box is its only
 * implementer and nothing calls members through it.
 */
interface ChatInputScreen
