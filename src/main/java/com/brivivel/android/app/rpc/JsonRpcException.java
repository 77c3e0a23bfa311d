package com.brivivel.android.app.rpc;

/**
 * An error answer of the backend to a JSON-RPC call.
 */
public class JsonRpcException extends RuntimeException {

    /**
     * The "error" member of a JSON-RPC answer.
     */
    public static class RpcError {
        /**
         * The error code as the backend sent it.
         */
        public int code;
        public String message;
    }

    public final RpcError mRpcError;

    public JsonRpcException(RpcError rpcError) {
        // rpcError must not be null. Its message becomes the exception's message.
        super(rpcError.message);
        mRpcError = rpcError;
    }
}
