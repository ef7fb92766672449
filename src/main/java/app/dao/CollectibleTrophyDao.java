/*
 * Declares the operations on collected trophies: bulk insert, deletion of all rows and a live row
 * count.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import com.oblazo.zenefleet.db.entity.CollectibleTrophyEntity;

import java.util.List;

public interface CollectibleTrophyDao {
    void insertAll(List<CollectibleTrophyEntity> milestones);

    int deleteAll();

    LiveData<Integer> observeTrophyCount();
}
