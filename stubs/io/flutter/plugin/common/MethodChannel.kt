// Stand-in for the Flutter engine's channels: a call reaches the handler kept under the channel's name,
// and the answer goes back to the caller as text.
package io.flutter.plugin.common

class BinaryMessenger : HashMap<String, MethodChannel.MethodCallHandler>()

class MethodCall(val method: String, val arguments: Map<String, Any?>) {
    fun <T> argument(key: String) = arguments[key] as T?
}

class MethodChannel(private val messenger: BinaryMessenger, private val name: String) {
    fun setMethodCallHandler(handler: MethodCallHandler) {
        messenger[name] = handler
    }

    fun interface MethodCallHandler {
        fun onMethodCall(call: MethodCall, result: Result)
    }

    class Result(private val reply: (String) -> Unit) {
        fun success(result: Any?) = reply("$result")
        fun error(code: String, message: String?, details: Any?) = reply("$code: $message")
        fun notImplemented() = reply("not implemented")
    }
}
