// Stand-in for Flutter's channels: a call reaches the handler kept under its channel's name; answers are text.
package io.flutter.plugin.common

class BinaryMessenger : HashMap<String, MethodChannel.MethodCallHandler>()

class MethodCall(val method: String, val arguments: Map<String, Any?>) {
    fun <T> argument(key: String) = arguments[key] as T?
}

class MethodChannel(val messenger: BinaryMessenger, val name: String) {
    fun setMethodCallHandler(handler: MethodCallHandler) {
        messenger[name] = handler
    }

    fun interface MethodCallHandler {
        fun onMethodCall(call: MethodCall, result: Result)
    }

    class Result(val reply: (String) -> Unit) {
        fun success(result: Any?) = reply("$result")
        /**
         * Drops details, which Flutter's Result passes to Dart with code and message.
         */
        fun error(code: String, message: String?, details: Any?) = reply("$code: $message")
        fun notImplemented() = reply("not implemented")
    }
}
