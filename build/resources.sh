#!/usr/bin/env bash
# Run by Maven (generate-sources) after the AARs are copied to target/aars.
# Unpacks the AARs' classes next to the app's, compiles the app's and the AARs' resources with
# Debian's aapt into target/resources.ap_ (with R.java for every library package), puts the
# resource types 01 and 03 back in place (see build/ResTypeSwap.java) and builds the stand-in
# native library of stubs/msaoaidsec.
set -euo pipefail
framework_res=$1
t=target
top=$PWD
rm -rf "$t/aar" "$t/res-app" "$t/generated-sources/aapt"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/aapt" "$t/native"

unpack_classes() { # aar dir, destination
    local jars=("$1"/classes.jar "$1"/libs/*.jar) jarfile
    for jarfile in "${jars[@]}"; do
        [ -f "$jarfile" ] && (cd "$2" && jar xf "$jarfile")
    done
    return 0
}

res_dirs=()
packages=()
for aar in "$t"/aars/main/*.aar; do
    dir="$PWD/$t/aar/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$top/$aar")
    unpack_classes "$dir" "$t/classes"
    if [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
        # aapt1 reads no <id name=".."/> shorthand
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=\("[^"]*"\)\s*\/>/<item type="id" name=\1\/>/g' {} +
        res_dirs+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
for aar in "$t"/aars/test/*.aar; do
    [ -f "$t/aars/main/$(basename "$aar")" ] && continue
    dir="$PWD/$t/aar/test-$(basename "$aar" .aar)"
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$top/$aar")
    unpack_classes "$dir" "$t/test-classes"
done

# aapt1 wants attr as type 01, which R.java gives to anim: aapt gets 01 and 03 swapped.
cp -r src/main/res "$t/res-app"
sed -i 's/id="0x7f01/id="0x7fXX/; s/id="0x7f03/id="0x7f01/; s/id="0x7fXX/id="0x7f03/' "$t/res-app/values/public.xml"
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -S "$t/res-app" "${res_dirs[@]}" \
    -I "$framework_res" \
    -J "$t/generated-sources/aapt" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F "$t/resources-aapt.ap_"
java build/ResTypeSwap.java "$t/resources-aapt.ap_" "$t/resources.ap_" "$t/generated-sources/aapt"

gcc -shared -fPIC -o "$t/native/libmsaoaidsec.so" stubs/msaoaidsec/msaoaidsec.c
