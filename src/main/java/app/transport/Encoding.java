/*
 * Holds a required encoding name; two instances are equal, and hash alike, exactly when their
 * names are equal.
 */
package app.transport;

public final class Encoding
{
  public final String name;

  public Encoding(final String name)
  {
    if (name == null)
    {
      throw new NullPointerException("name is null");
    }
    this.name = name;
  }

  @Override
  public final boolean equals(final Object o)
  {
    if (this == o)
    {
      return true;
    }
    if (!(o instanceof Encoding))
    {
      return false;
    }
    final Encoding that = (Encoding) o;
    return this.name.equals(that.name);
  }

  @Override
  public final int hashCode()
  {
    int h = 1;
    h *= 1000003;
    // The constructor rejects a null name, so equals and hashCode never fail on it.
    h ^= this.name.hashCode();
    return h;
  }

  @Override
  public final String toString()
  {
    return "Encoding{"
        + "name=\"" + this.name + "\""
        + "}";
  }
}
