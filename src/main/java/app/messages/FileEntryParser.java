/*
 * Decodes an ItemMessage from input, looping on the values returned by input.A() until one is 0 or
 * an unmatched value is refused by unknownFields.q. Each matched value sets its own bit in
 * bitField0, from 0x1 up to 0x200, and stores what was read: two values via input.o(), two via
 * input.p(), five via input.h(), and one enum number checked against FileType. The unknown-field
 * set is attached to message.l on success and on failure. Protocol exceptions carry the partial
 * message in e.j.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class FileEntryParser
  extends H3.d_2
{
  @Override
  public final Object a(H3.m_2 input, H3.l1_2 registry)
  {
    try
    {
      ItemMessage message = new ItemMessage();
      registry.getClass();
      H3.h2_2 unknownFields = H3.l2.n();
      boolean bool = false;
      while (!bool)
      {
        try
        {
          try
          {
            // lets the checked catch clauses below compile
            if (false) {
              throw (InvalidProtocolBufferException)null;
            }
            int i = input.A();
            // A case either stores a value and continues the loop, or leaves the switch to set
            // bool; the latter happens for case 0 and for a default whose q call returns false.
            switch (i)
            {
            case 0: 
              break;
            case 8: 
              {
                int j = input.j();
                FileType type;
                // Maps 0 to FOLDER and 1 to FILE; any other number, such as 5, leaves type null.
                if (j != 0)
                {
                  if (j != 1)
                  {
                    FileType defaultType = FileType.FOLDER;
                    type = null;
                  }
                  else
                  {
                    type = FileType.FILE;
                  }
                }
                else
                {
                  type = FileType.FOLDER;
                }
                // unknown enum numbers are kept as unknown fields
                if (type == null)
                {
                  // The raw number goes to unknownFields.s together with 1, so bit 0x1 stays clear
                  // and key keeps its earlier value.
                  unknownFields.s(1, j);
                  continue;
                }
                message.bitField0 |= 0x1;
                // key stores the number j itself, so it holds 0 or 1 here, not a FileType.
                message.key = j;
                continue;
              }
            case 16: 
              message.bitField0 |= 0x2;
              message.priority = input.o();
              continue;
            case 24: 
              message.bitField0 |= 0x4;
              message.rank = input.o();
              continue;
            case 34: 
              {
                H3.j_2 bytes = input.h();
                message.bitField0 |= 0x8;
                message.title = bytes;
                continue;
              }
            case 42: 
              {
                H3.j_2 bytes = input.h();
                message.bitField0 |= 0x10;
                message.note = bytes;
                continue;
              }
            case 50: 
              {
                H3.j_2 bytes = input.h();
                message.bitField0 |= 0x20;
                message.owner = bytes;
                continue;
              }
            case 58: 
              {
                H3.j_2 bytes = input.h();
                message.bitField0 |= 0x40;
                message.label = bytes;
                continue;
              }
            case 64: 
              message.bitField0 |= 0x80;
              message.startTime = input.p();
              continue;
            case 72: 
              message.bitField0 |= 0x100;
              message.endTime = input.p();
              continue;
            case 82: 
              {
                H3.j_2 bytes = input.h();
                message.bitField0 |= 0x200;
                message.tag = bytes;
                continue;
              }
            default: 
              if (!unknownFields.q(i, input)) {
                break;
              }
              continue;
            }
            bool = true;
          }
          catch (InvalidProtocolBufferException e)
          {
            // The partial message lets a caller keep what was read before the error.
            e.j = message;
            throw e;
          }
          catch (IOException e)
          {
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
            wrapped.j = message;
            throw wrapped;
          }
        }
        catch (Throwable e)
        {
          // Attached here too, so the partial message in the exception keeps the unknown fields
          // read so far.
          message.l = unknownFields.a();
          throw e;
        }
      }
      message.l = unknownFields.a();
      return message;
    }
    catch (Throwable thrown)
    {
      throw sneakyThrow(thrown);
    }
  }
  
  // throws a checked exception without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T)thrown;
  }
}
