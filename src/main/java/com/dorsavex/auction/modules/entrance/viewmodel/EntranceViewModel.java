/*
 * Groups a title with one instance each of the info, image, product, description and placeholder
 * block types.
 */
package com.dorsavex.auction.modules.entrance.viewmodel;

public class EntranceViewModel {
    public String title;
    public InfoBlock infoBlock;
    public EntranceImageVM extraBlock;
    public SpuBlock spuBlock;
    public DescriptionBlock descriptionBlock;
    public PlaceholderBlock placeholderBlock;
}
