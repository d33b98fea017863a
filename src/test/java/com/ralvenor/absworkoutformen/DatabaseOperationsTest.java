/*
 * Robolectric test of DatabaseOperations on an in-process SQLite database. It seeds all three plan
 * tables, updates one day per plan by its label, reads progress back, lists the rows and clears
 * each table.
 */
package com.ralvenor.absworkoutformen;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.ralvenor.absworkoutformen.database.DatabaseOperations;
import com.ralvenor.absworkoutformen.model.WorkoutData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseOperationsTest {

    @Test
    public void eachPlanTableSeedsUpdatesByLabelListsAndClears() {
        Context context = RuntimeEnvironment.getApplication();
        DatabaseOperations db = new DatabaseOperations(context);
        // Seeding gives each table 30 rows, in day order from Day 1, as the list checks below
        // confirm.
        db.insertExcALLDayData();
        db.insertExcALLDayData_plan2();
        db.insertExcALLDayData_plan3();

        // The insert methods return the number of seeded rows updated for that label: 1 for an
        // existing day and 0 for Day 99, which no seed row has.
        assertEquals(1, db.insertExcDayData("Day 5", 40f, "01 02 2026, 10:00", "Lose Belly Fat"));
        assertEquals(1, db.insertExcDayData_pan2("Day 6", 60f, "02 02 2026, 10:00", "Rock Hard Abs"));
        assertEquals(1, db.insertExcDayData_pan3("Day 7", 80f, "03 02 2026, 10:00", "Six Pack Abs"));
        assertEquals(0, db.insertExcDayData("Day 99", 50f, "x", "y"));

        assertEquals(40f, db.getExcDayProgress("Day 5"), 0);
        assertEquals(60f, db.getExcDayProgress_rock("Day 6"), 0);
        assertEquals(80f, db.getExcDayProgress_plan3("Day 7"), 0);
        // Day 6 was changed only in the second plan's table, so the first plan still reads 0. An
        // unknown label also reads 0.
        assertEquals(0f, db.getExcDayProgress("Day 6"), 0);
        assertEquals(0f, db.getExcDayProgress("Day 99"), 0);

        List<WorkoutData> plan1 = db.getAllDaysProgress();
        assertEquals(30, plan1.size());
        assertEquals("Day 5", plan1.get(4).getDay());
        assertEquals("01 02 2026, 10:00", plan1.get(4).getDate());
        assertEquals("Lose Belly Fat", plan1.get(4).getType());
        // A seeded row that was never updated keeps the placeholder date d.
        assertEquals("d", plan1.get(5).getDate());
        assertEquals("Rock Hard Abs", db.getAllDaysProgress_plan2().get(5).getType());
        assertEquals(80f, db.getAllDaysProgress_plan3().get(6).getProgress(), 0);

        // Each delete method returns the rows it removed and empties one plan table, as the three
        // size checks after it show.
        assertEquals(30, db.deleteTable());
        assertEquals(30, db.deleteTable1());
        assertEquals(30, db.deleteTable2());
        assertEquals(0, db.getAllDaysProgress().size());
        assertEquals(0, db.getAllDaysProgress_plan2().size());
        assertEquals(0, db.getAllDaysProgress_plan3().size());
    }
}
