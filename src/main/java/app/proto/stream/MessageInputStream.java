package app.proto.stream;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import streams.OutputWritable;
import streams.SizedStream;

/**
 * Holds either the unread message or, after a partial read, its bytes. Once drained or written, it
 * reads as ended.
 */
final class MessageInputStream extends InputStream implements OutputWritable, SizedStream
{
  private final Parser<?> schema;
  private MessageLite message;
  private ByteArrayInputStream byteStream;

  MessageInputStream(MessageLite message, Parser<?> schema)
  {
    this.message = message;
    this.schema = schema;
  }

  /**
   * One-shot: a second call writes nothing and returns 0. After partial reads, only the remaining
   * bytes are copied.
   */
  @Override
  public int writeTo(OutputStream out) throws IOException
  {
    int written = 0;

    if(message != null)
    {
      written = message.getSerializedSize();
      message.writeTo(out);
      message = null;
    }
    else if(byteStream != null)
    {
      written = (int) ProtoUtils.copy(byteStream, out);
      byteStream = null;
    }
    return written;
  }

  @Override
  public int available()
  {
    if(message != null)
    {
      return message.getSerializedSize();
    }
    else if(byteStream != null)
    {
      return byteStream.available();
    }
    return 0;
  }

  MessageLite getMessage()
  {
    // Fails once any read or write has begun.
    if(message == null)
    {
      throw new IllegalStateException("message not available");
    }
    return message;
  }

  Parser<?> getSchema()
  {
    return schema;
  }

  @Override
  public int read()
  {
    if(message != null)
    {
      // The first single-byte read serializes the whole message.
      byte[] buf = message.toByteArray();
      byteStream = new ByteArrayInputStream(buf);
      message = null;
    }
    if(byteStream != null)
    {
      return byteStream.read();
    }
    return -1;
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException
  {
    if(message != null)
    {
      int size = message.getSerializedSize();
      // An empty message ends the stream at once instead of returning 0.
      if(size == 0)
      {
        message = null;
        byteStream = null;
        return -1;
      }
      else if(len >= size)
      {
        // Serialize straight into the caller's buffer when it is large enough
        CodedOutputStream output = CodedOutputStream.newInstance(b, off, size);
        message.writeTo(output);
        output.flush();
        output.checkNoSpaceLeft();
        message = null;
        byteStream = null;
        return size;
      }
      else
      {
        // For a smaller buffer, size 10 with len 4 returns 4 and keeps 6 bytes buffered.
        byteStream = new ByteArrayInputStream(message.toByteArray());
        message = null;
      }
    }
    if(byteStream != null)
    {
      return byteStream.read(b, off, len);
    }
    return -1;
  }
}
