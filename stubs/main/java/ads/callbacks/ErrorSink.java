// Stand-in for an SDK error sink.
package ads.callbacks;

public interface ErrorSink {
    static void deliverError(ErrorSink sink, Exception e) {}
}
