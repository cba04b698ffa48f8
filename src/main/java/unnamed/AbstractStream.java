/*
 * Forwards message writes, flushes and compression settings from a stream sink to the stream held
 * by a StreamHolder subclass, and tracks whether that stream may take more data in a nested state
 * object. Each sink method casts this to StreamHolder, so every concrete subclass must also be
 * one, and isReady also needs it to be a TransportStream. The state object keeps allocated, closed
 * and pendingWindow under one lock. incrementWindow adds to pendingWindow and returnWindow
 * subtracts from it. The listener's onReady fires when the stream is allocated, open and below
 * 32768 pending bytes, and allocateStream must run before returnWindow.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.io.InputStream;

/**
 * Base stream whose sink operations are forwarded to the underlying stream of its
 * {@link StreamHolder} subclass.
 */
public abstract class AbstractStream implements StreamSink {

    @Override
    public final void setMessageCompression(boolean enable) {
        ((StreamHolder)this).stream.setMessageCompression(enable);
    }

    @Override
    public final void flush() {
        StreamHolder holder = (StreamHolder) this;
        // Flushing a closed stream is skipped silently rather than forwarded.
        if (!holder.stream.isClosed()) {
            holder.stream.flush();
        }
    }

    @Override
    public final void writeMessage(InputStream message) {
        // Checked before the try, so a null message never reaches closeQuietly.
        Preconditions.checkNotNull(message, "message");
        try {
            if (!((StreamHolder)this).stream.isClosed()) {
                ((StreamHolder)this).stream.writeMessage(message);
            }
        } finally {
            // The message is closed whether it was written, skipped because the stream was closed,
            // or the write threw, so callers must not reuse it.
            GrpcUtil.closeQuietly(message);
        }
    }

    public abstract TransportStreamState createStreamState();

    @Override
    public final void setCompressor(MessageCompressor compressor) {
        ((StreamHolder)this).stream.setCompressor(Preconditions.checkNotNull(compressor, "compressor"));
    }

    @Override
    public boolean isReady() {
        // A closed stream reports not ready without asking the host.
        if (((StreamHolder)this).stream.isClosed()) {
            return false;
        }
        return ((TransportStream)this).host.isReady();
    }

    /**
     * Stream state whose allocation, window and close flags are synchronized on a lock.
     */
    public abstract static class TransportStreamState implements
        TransportCallbacks.Listener, MessageDeframer.Listener {
        /**
         * Set once by allocateStream; a second call throws.
         */
        public boolean allocated;
        public boolean closed;
        /**
         * Bytes queued but not yet returned; the stream counts as having window only while this is
         * below 32768.
         */
        public int pendingWindow;
        /**
         * Guards allocated, closed and pendingWindow; notifyIfReady calls the listener only after
         * releasing it.
         */
        public final Object lock = new Object();
        public MessageFramer framer;
        public final TransportTracer transportTracer;

        public TransportStreamState(int maxMessageSize,
            StatsTraceContext statsTraceCtx, TransportTracer transportTracer) {
            Preconditions.checkNotNull(statsTraceCtx, "statsTraceCtx");
            this.transportTracer = Preconditions.checkNotNull(transportTracer, "transportTracer");
            // The deframer gets this object as its listener, so decoded messages come back through
            // onFramerMessage.
            this.framer = new MessageDeframer(this, Codecs.Default.INSTANCE, maxMessageSize, statsTraceCtx,
                transportTracer);
        }

        @Override
        public void onFramerMessage(MessageProducer.Producer producer) {
            ((StreamHolder.State) this).listener.messagesAvailable(producer);
        }

        /**
         * Increments the window size.
         */
        public final void incrementWindow(int delta) {
            synchronized (lock) {
                pendingWindow += delta;
            }
        }

        public void allocateStream() {
            // The listener must be set before allocation, because notifyIfReady below calls it.
            Preconditions.checkState(((StreamHolder.State) this).listener != null);
            synchronized (lock) {
                Preconditions.checkState(!allocated, "Already allocated");
                allocated = true;
            }
            notifyIfReady();
        }

        public final void requestMessages(int numMessages) {
            try {
                // Any Throwable from the framer goes to onError instead of reaching the caller.
                framer.requestMessages(numMessages);
            } catch (Throwable e) {
                ((TransportStream.State) this).onError(e);
            }
        }

        public final void markClosed() {
            synchronized (lock) {
                closed = true;
            }
        }

        public final boolean hasWindow() {
            synchronized (lock) {
                return allocated && pendingWindow < 32768 && !closed;
            }
        }

        /**
         * Notifies the listener that the stream is ready if {@link #hasWindow()} is true.
         */
        public final void notifyIfReady() {
            boolean doNotify;
            synchronized (lock) {
                doNotify = hasWindow();
            }
            if (doNotify) {
                ((StreamHolder.State) this).listener.onReady();
            }
        }

        /**
         * Takes the given number of bytes off the window. When the window was previously exhausted
         * and has capacity again, the listener is notified so that writing may resume.
         */
        public final void returnWindow(int numBytes) {
            boolean doNotify;
            synchronized (lock) {
                Preconditions.checkState(allocated,
                    "onStreamAllocated was not called, but it seems the stream is active");
                // Example: pendingWindow 40000, returnWindow(10000) gives 30000; wasReady was
                // false and the new value is below 32768, so the listener is notified. From 20000
                // no notification follows, since the stream was already ready.
                boolean wasReady = pendingWindow < 32768;
                pendingWindow -= numBytes;
                doNotify = !wasReady && pendingWindow < 32768;
            }
            if (doNotify) {
                notifyIfReady();
            }
        }
    }
}
