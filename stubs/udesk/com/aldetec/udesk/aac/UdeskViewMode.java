// Stand-in for the Udesk SDK (here under com.aldetec.udesk) UdeskViewMode: the chat screen's message sender.
// There is no chat server on the host: sent messages go to the screen's own message list.
package com.aldetec.udesk.aac;

import udesk.core.model.Product;

public class UdeskViewMode {

    /** Where sent messages go (the chat screen's list). */
    public interface MessageSink {
        void onMessage(Object message);
    }

    private final MessageSink sink;

    public UdeskViewMode(MessageSink sink) {
        this.sink = sink;
    }

    public void sendProductMessage(Product product) {
        sink.onMessage(product);
    }

    public void sendTxtMessage(String message) {
        sink.onMessage(message);
    }
}
