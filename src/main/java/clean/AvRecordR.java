package clean;

public class AvRecordR extends AvRecordQ {
}
