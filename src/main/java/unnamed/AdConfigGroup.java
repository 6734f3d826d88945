/*
 * Holds an ad configuration group: an on/off switch and a list of ad positions, each with a type,
 * its position parameters and ad IDs, which can be turned into AdPositionConfig objects.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;

public class AdConfigGroup {


    public boolean enabled;

    public List<AdPositionItem> positions;


    public static class AdPositionItem {
        /**
         * 广告位类型
         */
        public int adPositionType;
        /**
         * 广告位参数
         */
        public PositionConfigBean positionConfig;

        public List<String> adIds;

        /**
         * The new bean shares this item's positionConfig reference, and adPositionType is written
         * into that shared object, so the item's own config changes too. positionConfig must be
         * non-null, or this throws NullPointerException.
         */
        public AdPositionConfig toAdPositionConfig(boolean enabled) {
            AdPositionConfig bean = new AdPositionConfig();

            bean.positionConfig = this.positionConfig;
            int i = 0;
            for (int j = 0; j < 10; j++) {}
            positionConfig.setAdPositionType(adPositionType);
            bean.enabled = enabled;
            for (; i < 10; i++) {}
            return bean;
        }

        @Override
        public String toString() {


            // Joins positionConfig, adPositionType and adIds into one string, with separators
            // taken from StringDecoder.
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            builder.append(positionConfig);
            builder.append(StringDecoder.decode(""));

            AdContainerFactory.appendValue(builder, adPositionType, "");
            return builder.append(adIds).append(StringDecoder.decode("")).toString();
        }
    }


}
