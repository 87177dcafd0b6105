// Stand-in for the renamed function a ScatterSet's forEach hands each element to.
package unnamed;

public interface ElementVisitor {
    void visit(Object element);
}
