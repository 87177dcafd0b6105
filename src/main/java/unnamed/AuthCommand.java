/*
 * Three commands, each holding the fixed string name used for it.
 */
package unnamed;

public enum AuthCommand {
   PRE_COMM("pre_comm"),
   SET_PASSWORD("set_pwd"),
   AUTH("auth");

   public final String wireName;

   AuthCommand(String wireName) {
      this.wireName = wireName;
   }
}
