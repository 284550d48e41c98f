package weather.anim.sprite;

/**
 * A sprite placed against an AnchorProvider, told of it when the provider's image is ready.
 */
public interface AnchorReceiver
{
	void setAnchor(AnchorProvider anchor);
}
