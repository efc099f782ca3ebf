/*
 * Closes the stream it receives with REFUSED_STREAM and passes null as the second argument.
 */
package unnamed;

public final class RefusedStreamHandler extends StreamCommand {
   @Override
   public final void execute(StreamHandle stream) {
      stream.close(StreamErrorCode.REFUSED_STREAM, null);
   }
}
