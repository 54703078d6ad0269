/*
 * Decodes a VehicleListResponse in which the value 10 from input.A() adds an EntryRecord, read
 * with EntryRecord.PARSER, to message.vehicles. A 0, or a value that unknownFields.q refuses, ends
 * the loop; other values are kept as unknown fields. The list is made on the first entry and
 * wrapped as unmodifiable when parsing ends, normally or by exception. The unknown fields go to
 * message.l on both paths.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public final class FileListParser
  extends H3.d_2
{
  @Override
  public final Object a(H3.m_2 input, H3.l1_2 registry)
  {
    try
    {
      VehicleListResponse message = new VehicleListResponse();
      registry.getClass();
      H3.h2_2 unknownFields = H3.l2.n();
      boolean done = false;
      // listCreated guards both the single allocation and the wrap, so the list is wrapped at most
      // once, and a message with no entries keeps whatever vehicles held before.
      boolean listCreated = false;
      while (!done)
      {
        try
        {
          try
          {
            // lets the checked catch clauses below compile
            if (false) {
              throw (InvalidProtocolBufferException)null;
            }
            int tag = input.A();
            if (tag != 0)
            {
              if (tag == 10)
              {
                if (!listCreated)
                {
                  message.vehicles = new ArrayList<>();
                  listCreated = true;
                }
                // Nested entries receive the same registry.
                message.vehicles.add((EntryRecord)input.q(EntryRecord.PARSER, registry));
                continue;
              }
              if (unknownFields.q(tag, input)) {
                continue;
              }
            }
            done = true;
          }
          catch (InvalidProtocolBufferException e)
          {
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
          if (listCreated) {
            message.vehicles = Collections.unmodifiableList(message.vehicles);
          }
          message.l = unknownFields.a();
          throw e;
        }
      }
      if (listCreated) {
        message.vehicles = Collections.unmodifiableList(message.vehicles);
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
