// Stand-in for Minecraft's render command queue: records what renderers submit (models, custom quads, text); nothing is drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_11659 {
	/** One thing submitted: its kind, the texture it uses, its colour and what else identifies it. */
	public record Submission(String kind, class_2960 texture, String layer, int color, int overlay, String detail) {
	}

	private final List<Submission> submissions;
	private final int order;

	public class_11659() {
		this(new ArrayList<>(), 0);
	}

	private class_11659(List<Submission> submissions, int order) {
		this.submissions = submissions;
		this.order = order;
	}

	@FunctionalInterface
	public interface CustomRenderer {
		void render(class_4587.class_4665 pose, class_4588 consumer);
	}

	public void method_73483(class_4587 matrices, class_1921 layer, CustomRenderer renderer) {
		class_4588 consumer = new class_4588();
		renderer.render(matrices.method_23760(), consumer);
		submissions.add(new Submission("custom", layer.texture(), layer.layer(), 0, class_4608.field_21444, consumer.vertices() + " vertices"));
	}

	public class_11659 method_73529(int order) {
		return new class_11659(submissions, order);
	}

	public void method_73478(class_4587 matrices, float x, float y, class_5481 text, boolean shadow, class_327.class_6415 layerType,
			int light, int color, int backgroundColor, int outlineColor) {
		submissions.add(new Submission("text", null, "order " + order, color, class_4608.field_21444, text.string()));
	}

	/** A model (or sprite) drawn with its texture. */
	public void submitModel(class_2960 texture, String layer, int color, int overlay, String detail) {
		submissions.add(new Submission("model", texture, layer, color, overlay, detail));
	}

	public List<Submission> submissions() {
		return submissions;
	}
}
