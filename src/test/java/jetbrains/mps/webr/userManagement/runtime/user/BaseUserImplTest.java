/*
 * Checks email validation: an address with dots and a subdomain passes, while one without "@" or
 * with a one-letter final label fails.
 */
package jetbrains.mps.webr.userManagement.runtime.user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BaseUserImplTest {

  @Test(timeout = 1000)
  public void isValidEmailAcceptsAnAddressAndRejectsWhatThePatternDoesNot() {
    assertTrue(BaseUserImpl.isValidEmail("John.Doe@mail.example.info"));
    assertFalse(BaseUserImpl.isValidEmail("john.doe.example.com"));
    assertFalse(BaseUserImpl.isValidEmail("john@example.c"));
    // This address is 100006 characters long; the timeout fails the test if matching takes over a
    // second.
    assertFalse(BaseUserImpl.isValidEmail("john@" + "mail.".repeat(20000) + "c"));
  }
}
