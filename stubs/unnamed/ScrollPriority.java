// Stand-in for the renamed Compose MutatePriority.
package unnamed;

public enum ScrollPriority {
    Default,
    UserInput,
    PreventUserInput
}
