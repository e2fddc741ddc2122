package events

/** Posted on the event bus for a push message that is to be shown: title, body, mediaUrl and the message data. */
class MessageEvent(val extras: Map<String, String>)
