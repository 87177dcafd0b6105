// Stand-in for Compose's ComposeView (the host MainActivity sets as content): composes its content and shows the node tree as Android views after each (re)composition.
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class ComposeHost extends FrameLayout {
    /** The views shown for one node: outer is placed in the parent, inner (a ViewGroup or null) holds the children. */
    static final class Bound {
        View outer;
        ViewGroup inner;
        CompoundButton toggle;
        PopupDialog dialog;
        Object shape;
        boolean watched;
    }

    public CompositionRoot composition;
    public Object parentContext;
    public Object content;
    public final WeakHashMap bound = new WeakHashMap();
    public final HashMap dialogs = new HashMap();
    public final Runnable render = this::render;

    public ComposeHost(Context context) {
        super(context);
    }

    public void setParentCompositionContext(Object parent) {
        // The parent is only stored here and is never handed to the composition that setContent
        // builds. Compose's AbstractComposeView composes its content as a child of this parent
        // context.
        parentContext = parent;
    }

    /** Composes content (a composable Function2) now and after each state write it read; the views follow each composition. */
    public void setContent(Object content) {
        // The composition is made and run here at once, whether or not the view is attached.
        // Compose's ComposeView waits to make its composition until the view is attached to a
        // window.
        if (composition == null) composition = new CompositionRoot(LocalsMap.EMPTY.with(AndroidLocals.localContext.create(getContext()), AndroidLocals.localView.create(this)));
        this.content = content;
        Function2 body = (Function2) content;
        composition.setContent(new Function2() {
            @Override
            public Object invoke(Object composer, Object changed) {
                body.invoke(composer, changed);
                composition.handler.post(render);
                return kotlin.Unit.INSTANCE;
            }
        });
        render();
    }

    /** As in Compose, content that fills an axis takes all the room offered there, even when the host's own size wraps its content. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup.LayoutParams lp = getChildAt(i).getLayoutParams();
            if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT && MeasureSpec.getMode(widthSpec) == MeasureSpec.AT_MOST) widthSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthSpec), MeasureSpec.EXACTLY);
            if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT && MeasureSpec.getMode(heightSpec) == MeasureSpec.AT_MOST) heightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    public float px(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    /** Brings the views in line with the node tree. */
    public void render() {
        if (composition == null) return;
        HashMap shown = new HashMap();
        sync(this, null, composition.root.children, shown);
        for (Object node : new ArrayList(dialogs.keySet())) {
            if (!shown.containsKey(node)) ((PopupDialog) dialogs.remove(node)).dismiss();
        }
    }

    /**
     * Each node is shown here as its own Android view, such as a TextView, a LinearLayout, a
     * FrameLayout or a dialog, and children are matched to views in order. Compose instead
     * measures and draws its layout nodes itself inside a single view.
     */
    public void sync(ViewGroup group, LayoutPolicy policy, List nodes, HashMap shown) {
        ArrayList views = new ArrayList();
        for (Object node : nodes) views.add(update((UiNode) node, shown).outer);
        Bound self = group == this ? null : (Bound) group.getTag();
        if (self != null && self.toggle != null) views.add(self.toggle);
        boolean same = group.getChildCount() == views.size();
        for (int i = 0; same && i < views.size(); i++) same = group.getChildAt(i) == views.get(i);
        if (!same) {
            group.removeAllViews();
            for (Object view : views) {
                if (((View) view).getParent() != null) ((ViewGroup) ((View) view).getParent()).removeView((View) view);
                group.addView((View) view);
            }
        }
        for (int i = 0; i < nodes.size(); i++) layout((UiNode) nodes.get(i), (View) views.get(i), group, policy, i);
    }

    /** The views of node, made or reused, with the node's leaf, policy and modifier applied. */
    public Bound update(UiNode node, HashMap shown) {
        Object policy = node.measurePolicy;
        ArrayList elements = new ArrayList();
        if (node.modifier instanceof wn0) ((wn0) node.modifier).collect(elements);
        Object shape = policy instanceof UiLeaf ? (Object) ((UiLeaf) policy).kind : policy instanceof LayoutPolicy ? "L" + ((LayoutPolicy) policy).axis : "B";
        boolean scroll = false;
        for (Object e : elements) scroll |= e instanceof UiElement && ((UiElement) e).kind == UiElement.SCROLL;
        shape = shape + (scroll ? "s" : "");
        Bound b = (Bound) bound.get(node);
        if (b == null || !b.shape.equals(shape)) {
            b = create(policy, scroll);
            b.shape = shape;
            bound.put(node, b);
        }
        View view = b.outer;
        if (policy instanceof UiLeaf) bindLeaf(b, (UiLeaf) policy, node, shown);
        if (b.inner instanceof LinearLayout) {
            LayoutPolicy lp = (LayoutPolicy) policy;
            Object a = lp.alignment;
            float bias = a instanceof SingleBias ? ((SingleBias) a).bias : a instanceof LineBias ? ((LineBias) a).bias : a instanceof VerticalAlign ? ((VerticalAlign) a).bias : -1f;
            int cross = bias < 0 ? -1 : bias > 0 ? 1 : 0;
            int main = lp.arrangement instanceof HorizontalArrangement && ((HorizontalArrangement) lp.arrangement).kind == 1 ? Gravity.END : 0;
            ((LinearLayout) b.inner).setGravity(main | (lp.axis == LayoutPolicy.ROW ? (cross < 0 ? Gravity.TOP : cross > 0 ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL) : (cross < 0 ? Gravity.START : cross > 0 ? Gravity.END : Gravity.CENTER_HORIZONTAL)));
        }
        float[] pad = new float[4];
        Drawable fill = null;
        GradientDrawable stroke = null;
        if (!(view instanceof EditText)) {
            view.setOnClickListener(null);
            view.setClickable(false);
        }
        boolean toggled = false;
        for (Object e : elements) {
            if (e instanceof PaddingElement) {
                PaddingElement p = (PaddingElement) e;
                float[] edges = {p.start, p.top, p.end, p.bottom};
                for (int i = 0; i < 4; i++) if (!Float.isNaN(edges[i])) pad[i] += edges[i];
            } else if (e instanceof UiElement) {
                UiElement u = (UiElement) e;
                if (u.kind == UiElement.MIN) {
                    if (!Float.isNaN(u.a)) view.setMinimumWidth((int) px(u.a));
                    if (!Float.isNaN(u.b)) view.setMinimumHeight((int) px(u.b));
                } else if (u.kind == UiElement.BACKGROUND) {
                    fill = new ShapeBackground((Long) u.value, ShapeBackground.shapeIn(elements), px(1f));
                } else if (u.kind == UiElement.BORDER) {
                    stroke = new GradientDrawable();
                    stroke.setStroke((int) Math.max(1f, px(u.a)), ColorValue.toArgb((Long) u.value));
                } else if (u.kind == UiElement.TAG) {
                    view.setContentDescription(String.valueOf(u.value));
                } else if (u.kind == UiElement.CLICK) {
                    view.setOnClickListener(u.flag ? v -> ((Function0) u.value).invoke() : null);
                    view.setClickable(u.flag);
                } else if (u.kind == UiElement.TOGGLE) {
                    Function1 change = (Function1) u.value;
                    toggled = b.inner != null;
                    if (toggled) {
                        boolean asSwitch = u.b == 2;
                        if (b.toggle == null || (b.toggle instanceof Switch) != asSwitch) b.toggle = asSwitch ? new Switch(getContext()) : new CheckBox(getContext());
                        b.toggle.setChecked(u.flag);
                        b.toggle.setOnClickListener(v -> change.invoke(!u.flag));
                    }
                    view.setOnClickListener(v -> change.invoke(!u.flag));
                    view.setActivated(u.flag);
                }
            }
        }
        if (fill != null || stroke != null) view.setBackground(stroke == null ? fill : fill == null ? stroke : new LayerDrawable(new Drawable[] {fill, stroke}));
        if (!toggled) b.toggle = null;
        View padded = b.inner != null ? b.inner : view;
        padded.setPaddingRelative((int) px(pad[0]), (int) px(pad[1]), (int) px(pad[2]), (int) px(pad[3]));
        if (b.inner != null && b.dialog == null) sync(b.inner, policy instanceof LayoutPolicy ? (LayoutPolicy) policy : null, node.children, shown);
        return b;
    }

    public Bound create(Object policy, boolean scroll) {
        Context context = getContext();
        Bound b = new Bound();
        if (policy instanceof UiLeaf) {
            switch (((UiLeaf) policy).kind) {
                case UiLeaf.TEXT: b.outer = new TextView(context); break;
                case UiLeaf.ICON: b.outer = new ImageView(context); break;
                case UiLeaf.PROGRESS: b.outer = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal); break;
                case UiLeaf.FIELD: b.outer = new EditText(context); break;
                case UiLeaf.POPUP:
                    b.outer = new View(context);
                    b.outer.setVisibility(View.GONE);
                    b.inner = new FrameLayout(context);
                    b.dialog = new PopupDialog(context, null, OverlayProperties.DEFAULT);
                    b.dialog.setContentView(b.inner);
                    break;
                default: b.outer = new View(context); break;
            }
        } else {
            int axis = policy instanceof LayoutPolicy ? ((LayoutPolicy) policy).axis : LayoutPolicy.BOX;
            if (axis == LayoutPolicy.BOX) {
                b.inner = new FrameLayout(context);
            } else {
                LinearLayout line = new LinearLayout(context);
                line.setOrientation(axis == LayoutPolicy.ROW ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
                b.inner = line;
            }
            b.outer = b.inner;
            if (scroll) {
                ScrollView scrollView = new ScrollView(context);
                scrollView.addView(b.inner);
                b.outer = scrollView;
            }
        }
        b.outer.setTag(b);
        if (b.inner != null) b.inner.setTag(b);
        return b;
    }

    public void bindLeaf(Bound b, UiLeaf leaf, UiNode node, HashMap shown) {
        View view = b.outer;
        switch (leaf.kind) {
            case UiLeaf.TEXT: {
                TextView text = (TextView) view;
                text.setText(leaf.text);
                TextPaint paint = new TextPaint();
                paint.setTextSize(px(14f));
                paint.setColor(0xFF000000);
                paint.setTypeface(Typeface.DEFAULT);
                if (leaf.style instanceof TextStyleSpec) ((TextStyleSpec) leaf.style).applyTo(paint, getResources().getDisplayMetrics().density);
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, paint.getTextSize());
                text.setTextColor(leaf.color != UiLeaf.UNSPECIFIED ? ColorValue.toArgb(leaf.color) : paint.getColor());
                text.setLetterSpacing(paint.getLetterSpacing());
                if ((leaf.fontSize & 0xff00000000L) == 0x100000000L) text.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.intBitsToFloat((int) leaf.fontSize));
                Typeface face = leaf.monospace ? Typeface.MONOSPACE : paint.getTypeface();
                text.setTypeface(face, leaf.bold ? Typeface.BOLD : face != null && face.isBold() ? Typeface.BOLD : Typeface.NORMAL);
                text.setMaxLines(leaf.maxLines);
                break;
            }
            case UiLeaf.INDICATOR:
                view.setActivated(leaf.enabled);
                view.setBackgroundColor(leaf.color != UiLeaf.UNSPECIFIED ? ColorValue.toArgb(leaf.color) : leaf.enabled ? 0xFF6750A4 : 0xFF79747E);
                break;
            case UiLeaf.DIVIDER:
                view.setBackgroundColor(leaf.color != UiLeaf.UNSPECIFIED ? ColorValue.toArgb(leaf.color) : 0x1F000000);
                break;
            case UiLeaf.PROGRESS: {
                ProgressBar bar = (ProgressBar) view;
                bar.setIndeterminate(leaf.callback == null);
                bar.setMax(1000);
                if (leaf.callback != null) bar.setProgress((int) (((Number) ((Supplier) leaf.callback).get()).floatValue() * 1000));
                break;
            }
            case UiLeaf.FIELD: {
                EditText field = (EditText) view;
                field.setEnabled(leaf.enabled);
                if (leaf.maxLines == 1) field.setSingleLine(true);
                field.setTag(leaf);
                if (!field.getText().toString().equals(leaf.text)) {
                    field.setTag(null);
                    field.setText(leaf.text);
                    field.setTag(leaf);
                }
                if (!b.watched) {
                    b.watched = true;
                    field.addTextChangedListener(new TextWatcher() {
                        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                        @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
                        @Override
                        public void afterTextChanged(Editable s) {
                            Object current = field.getTag();
                            if (current instanceof UiLeaf && !s.toString().equals(((UiLeaf) current).text)) ((Function1) ((UiLeaf) current).callback).invoke(s.toString());
                        }
                    });
                }
                break;
            }
            case UiLeaf.POPUP:
                shown.put(node, b.dialog);
                sync(b.inner, null, node.children, shown);
                b.dialog.request = leaf.callback;
                b.dialog.properties = leaf.properties;
                if (!b.dialog.isShowing()) b.dialog.show();
                dialogs.put(node, b.dialog);
                break;
            default:
                break;
        }
    }

    /** Layout parameters of view in its parent from the node's size, fill and weight elements and the parent's arrangement. */
    public void layout(UiNode node, View view, ViewGroup parent, LayoutPolicy policy, int index) {
        int width = ViewGroup.LayoutParams.WRAP_CONTENT, height = ViewGroup.LayoutParams.WRAP_CONTENT;
        float weight = 0f;
        Object leaf = node.measurePolicy;
        if (leaf instanceof UiLeaf && ((UiLeaf) leaf).kind == UiLeaf.ICON) width = height = (int) px(24);
        if (leaf instanceof UiLeaf && ((UiLeaf) leaf).kind == UiLeaf.INDICATOR) width = height = (int) px(20);
        if (leaf instanceof UiLeaf && ((UiLeaf) leaf).kind == UiLeaf.DIVIDER) {
            width = ViewGroup.LayoutParams.MATCH_PARENT;
            height = Math.max(1, (int) px(Float.intBitsToFloat((int) ((UiLeaf) leaf).fontSize)));
        }
        if (leaf instanceof UiLeaf && ((UiLeaf) leaf).kind == UiLeaf.PROGRESS) width = ViewGroup.LayoutParams.MATCH_PARENT;
        ArrayList elements = new ArrayList();
        if (node.modifier instanceof wn0) ((wn0) node.modifier).collect(elements);
        for (Object e : elements) {
            if (!(e instanceof UiElement)) continue;
            UiElement u = (UiElement) e;
            if (u.kind == UiElement.SIZE) {
                if (!Float.isNaN(u.a)) width = (int) px(u.a);
                if (!Float.isNaN(u.b)) height = (int) px(u.b);
            } else if (u.kind == UiElement.FILL) {
                if (u.b != 1) width = ViewGroup.LayoutParams.MATCH_PARENT;
                if (u.b != 0) height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if (u.kind == UiElement.WEIGHT) {
                weight = u.a;
            }
        }
        ViewGroup.LayoutParams params;
        if (parent instanceof LinearLayout) {
            boolean row = ((LinearLayout) parent).getOrientation() == LinearLayout.HORIZONTAL;
            if (weight > 0f) {
                if (row) width = 0;
                else height = 0;
            }
            LinearLayout.LayoutParams line = new LinearLayout.LayoutParams(width, height, weight);
            if (index > 0 && policy != null && policy.arrangement instanceof ExceptionThrower) {
                int gap = (int) px(((ExceptionThrower) policy.arrangement).spacing);
                if (row) line.leftMargin = gap;
                else line.topMargin = gap;
            }
            params = line;
        } else if (parent instanceof FrameLayout) {
            FrameLayout.LayoutParams frame = new FrameLayout.LayoutParams(width, height);
            if (policy != null && policy.arrangement instanceof PairBias) {
                PairBias bias = (PairBias) policy.arrangement;
                frame.gravity = (bias.horizontalBias < 0 ? Gravity.START : bias.horizontalBias > 0 ? Gravity.END : Gravity.CENTER_HORIZONTAL)
                        | (bias.verticalBias < 0 ? Gravity.TOP : bias.verticalBias > 0 ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL);
            }
            params = frame;
        } else {
            params = new ViewGroup.LayoutParams(width, height);
        }
        view.setLayoutParams(params);
    }
}
