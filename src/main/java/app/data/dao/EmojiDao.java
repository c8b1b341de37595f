package app.data.dao;

import com.cyrilio.rollicon.database.entity.EmojiEntity;

import java.util.List;

import io.reactivex.Flowable;

public interface EmojiDao {
   Flowable<List<EmojiEntity>> observeChecked();

   Flowable<List<EmojiEntity>> observeByGroup(String group);

   Flowable<List<EmojiEntity>> observeByPath(String assertPath);

   List<Long> insertAll(List<EmojiEntity> emojis);

   void updateIconSize(int iconSize);

   void updateChecked(long id, boolean checked);

   /**
    * Takes the assert_path of the row to change first, then the new linked_pkg.
    */
   void updateLinkedPkg(String assert_path, String linked_pkg);

   void clearAll();
}
